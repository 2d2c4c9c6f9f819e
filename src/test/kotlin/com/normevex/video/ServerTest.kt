/*
 * Checks the app's own ApiServer against the test server with no screen involved: an SMS code is
 * sent, a wrong code is refused, the code the server recorded logs in, and the returned user then
 * allows a user refresh. The steps depend on each other in this order, since the refresh needs the
 * logged-in user to be stored first.
 */
package com.normevex.video

import androidx.lifecycle.MutableLiveData
import com.normevex.video.bean.UserInfo
import com.normevex.video.http.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class ServerTest : AppTest() {
    @Test
    fun appApiLogsInBySmsCodeAndFetchesTheUser() = runBlocking {
        // The same ApiServer instance the app gets from Koin, so its interceptors are in play.
        val api: ApiServer = GlobalContext.get().get()
        val phone = "13900000001"
        assertEquals(0, api.sendSmsVerificationCode(phone).code)
        // Any non-zero code counts as a refusal here.
        assertNotEquals(0, api.loginBySmsCode(phone, "000000x").code)
        val login = api.loginBySmsCode(phone, server.lastSmsCode(phone)!!)
        assertEquals(0, login.code)
        // the app's interceptor sends the stored user's token
        GlobalContext.get().get<MutableLiveData<UserInfo?>>().postValue(login.data)
        // postValue applies later on the main thread, so the refresh waits until the stored user
        // is visible.
        waitUntil { GlobalContext.get().get<MutableLiveData<UserInfo?>>().value != null }
        assertEquals(phone, api.refreshUserInfo().data.mAccount)
    }
}
