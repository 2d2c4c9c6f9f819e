// Stand-in for Aliyun one-key login (not served): this device has no carrier sign-in, so every request reports through the listener that one-key login is unavailable.
package com.mobile.auth.gatewayauth

import android.content.Context
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener) {
    private val unavailable = "本机不支持一键登录"

    private fun failed() = listener.onTokenFailed(JSONObject().put("code", CODE_UNAVAILABLE).put("msg", unavailable).toString())

    fun checkEnvAvailable(type: Int) = failed()

    fun getLoginToken(context: Context, timeout: Int) = failed()

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) = listener.onTokenFailed("", unavailable)

    // No key is checked and no login page exists, so these have nothing to do.
    fun setAuthSDKInfo(info: String) {}
    fun setAuthUIConfig(config: AuthUIConfig) {}
    fun setUIClickListener(listener: AuthUIControlClickListener) {}
    fun hideLoginLoading() {}
    fun quitLoginPage() {}

    companion object {
        const val SERVICE_TYPE_LOGIN = 2
        // The code the callers take as "use another way to sign in" without a toast.
        private const val CODE_UNAVAILABLE = "600008"

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener) = PhoneNumberAuthHelper(listener)
    }
}
