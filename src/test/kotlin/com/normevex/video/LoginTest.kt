/*
 * Covers the login flows and the sign-in helpers that other tests inherit. SignInTest provides
 * server-side sign-in through the app's Koin-provided ApiServer and DataManage. It also provides a
 * WeChat install the SDK accepts and a way to deliver WeChat's answer to WXEntryActivity.
 * LoginTest drives LoginActivity's SMS, account, WeChat and service-card paths, then checks the
 * stored user. SMS codes are read back from the test server, toasts through ShadowToast, and waits
 * step the looper because replies arrive asynchronously. The static login-open flag is reset after
 * every test.
 */
package com.normevex.video

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.normevex.video.bean.UserInfo
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.http.ApiServer
import com.normevex.video.login.LoginActivity
import com.normevex.video.manage.DataManage
import com.normevex.video.webViewModule.WebViewActivity
import com.normevex.video.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.MessageDigest

/** Steps the login and settings tests share: signing in on the server, and the WeChat app on the device. */
abstract class SignInTest : AppTest() {
    /** The login screens a test leaves open end with its process, and so does their mark in the app's static state. */
    @After
    fun forgetOpenLogin() {
        // @After runs whether the test passed or failed, so the flag never carries into the next
        // test.
        MyApplication.loginViewIsStarted = false
    }

    /**
     * Null when no toast has been shown since the last ShadowToast.reset().
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Resolved from Koin's global context, which throws if Koin is not running at the time of the
     * call.
     */
    fun api(): ApiServer = GlobalContext.get().get()

    fun dataManage(): DataManage = GlobalContext.get().get()

    /** Signs [phone] in on the server by SMS code through the app's ApiServer and stores the user as the login screens do. */
    fun signIn(phone: String, password: String? = null): UserInfo = runBlocking {
        // The code is requested first so the server has one to hand back through lastSmsCode.
        api().sendSmsVerificationCode(phone)
        api().loginBySmsCode(phone, server.lastSmsCode(phone)!!).data.also {
            dataManage().putUserInfo(it)
            // The password is set only after the user is stored, and account-login tests then log
            // in with it.
            if (password != null) api().changeUserPassword(password)
        }
    }

    /** The WeChat app on the device, signed with the certificate the SDK checks for. */
    fun installWeChat() {
        // ISO-8859-1 maps each byte to one character, so the class file can be searched as text.
        // The first hex run matching the pattern is taken as the signature.
        val sdk = IWXAPI::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes().toString(Charsets.ISO_8859_1)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT
            // The Signature(String) constructor reads the string as hex-encoded bytes.
            signatures = arrayOf(Signature(Regex("3082[0-9a-f]{600,}").find(sdk)!!.value))
        })
    }

    /** The command type of the request the SDK sent to the WeChat app (1 sign-in, 2 a message to a chat). */
    fun sentToWeChat(): Int = shadowOf(app).nextStartedActivity.let {
        assertEquals(WECHAT, it.component!!.packageName)
        it.getIntExtra("_wxapi_command_type", 0)
    }

    /** WeChat's sign-in answer carrying [code], sent to the app's WXEntryActivity as the WeChat app sends it. */
    fun weChatAnswers(code: String) {
        // The SDK's own toBundle writes the response fields, so WXEntryActivity parses them as it
        // would a real reply.
        val extras = Bundle().also { SendAuth.Resp().apply { this.code = code }.toBundle(it) }
        // the checksum the SDK recomputes: MD5 of characters 1..8 of content (none) + SDK version (0) + package + its salt
        val checksum = MessageDigest.getInstance("MD5").digest("0${WECHAT}mMcShCsTr".substring(1, 9).toByteArray())
        extras.putString("_mmessage_appPackage", WECHAT)
        // The digest is hex-encoded as lowercase two-digit pairs, and the bytes of that text are
        // stored. For example, byte 0x0a becomes "0a" and -1 becomes "ff".
        extras.putByteArray("_mmessage_checksum", checksum.joinToString("") { "%02x".format(it) }.toByteArray())
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // setup() runs the activity through create, start and resume, so it handles the answer
        // before this returns.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(extras)).setup()
    }

    companion object {
        const val WECHAT = "com.tencent.mm"
    }
}

/**
 * Login screen tests, built on the shared sign-in and WeChat helpers from SignInTest.
 */
class LoginTest : SignInTest() {
    /**
     * WhereComeFrom is Card, the same extra the home tabs send when a guest taps them.
     */
    private fun openLogin() =
        start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("WhereComeFrom", "Card")).get()

    /**
     * Switches to the account tab and waits until its password field is inflated. With no argument
     * it opens a fresh login screen.
     */
    private fun accountScreen(login: LoginActivity = openLogin()) = login.apply {
        findViewById<View>(R.id.tv_login_account).performClick()
        waitUntil { findViewById<View>(R.id.et_account_login_passcode) != null }
    }

    private fun smsLogin(login: LoginActivity, phone: String) = login.run {
        findViewById<EditText>(R.id.et_phone_login_number).setText(phone)
        findViewById<View>(R.id.tv_login_get_code).performClick()
        // 60s on the button shows the code request succeeded, so the server holds a code to read.
        waitUntil { findViewById<TextView>(R.id.tv_login_get_code).text.toString() == "60s" }
        findViewById<EditText>(R.id.et_phone_login_code).setText(server.lastSmsCode(phone))
        // Ticks the agreement box, which the ensure button checks before logging in.
        findViewById<View>(R.id.cb_login_isRead).performClick()
        findViewById<View>(R.id.tv_login_ensure).performClick()
        waitUntil { isFinishing }
    }

    @Test
    fun guestTappingWorksOrMeGoesToLogin() {
        val home = start(HomeMainActivity::class.java).get()
        waitUntil { idleFor(50); toast() == "请登录后使用" } // once laid out, the works tab's list request bounces the guest
        // Starts from the home screen's launch are dropped, so the loop sees only the tab taps.
        shadowOf(app).clearNextStartedActivities()
        for (tab in 1..2) {
            // Tabs 1 and 2 each start the login screen instead of switching, leaving the pager at
            // 0.
            home.findViewById<ViewGroup>(R.id.cll_home_bottom_bar).getChildAt(tab).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, intent.component!!.className)
            assertEquals("Card", intent.getStringExtra("WhereComeFrom"))
        }
        assertEquals(0, home.findViewById<ViewPager2>(R.id.vp2_home_main_activity).currentItem)
    }

    @Test
    fun smsCodeLoginIsStoredAndSurvivesRestart() {
        val login = openLogin()
        val getCode = login.findViewById<TextView>(R.id.tv_login_get_code)
        // Ten digits are too short, so the get-code button stays disabled.
        login.findViewById<EditText>(R.id.et_phone_login_number).setText("1380000000")
        assertFalse(getCode.isEnabled)
        smsLogin(login, "13800000002")
        assertFalse(getCode.isEnabled) // counting down from 60
        // Idling 60 s of looper time runs the whole countdown, after which the button resets and
        // is enabled again.
        idleFor(60_000)
        assertEquals("获取验证码", getCode.text.toString())
        assertTrue(getCode.isEnabled)
        // Stopping Koin and calling onCreate rebuilds the app, so the user must come back from
        // storage.
        GlobalContext.stopKoin()
        app.onCreate() // the app starts again
        assertEquals("13800000002", app.mUserInfo.value!!.mAccount)
    }

    @Test
    fun smsLoginChecksNumberAgreementAndCodeAndLinksOpenPages() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.et_phone_login_number).setText("12345678901")
        login.findViewById<View>(R.id.tv_login_get_code).performClick()
        // A rejected number stops the request, so the server has no code for it.
        assertEquals("请输入正确的手机号", toast())
        assertNull(server.lastSmsCode("12345678901"))
        val ensure = login.findViewById<View>(R.id.tv_login_ensure)
        ensure.performClick()
        // The agreement is checked before the code length, so this toast comes first.
        assertEquals("请先同意隐私和使用协议", toast())
        login.findViewById<View>(R.id.tv_user_read).performClick() // ticks the box
        login.findViewById<EditText>(R.id.et_phone_login_code).setText("12345")
        ensure.performClick()
        // A five-digit code is refused once the agreement is ticked.
        assertEquals("请输入6位验证码", toast())

        val read = login.findViewById<TextView>(R.id.tv_user_read)
        val text = read.text as Spanned
        // Spans are sorted by start so the pages come in text order. Each click starts
        // WebViewActivity, and the last segment of its URL is taken.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(read)
            shadowOf(app).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL)!!.substringAfterLast('/')
        }
        assertEquals(listOf("boot_xy_v.jsp", "boot_ys_v.jsp"), pages)
    }

    @Test
    fun accountLoginRefusesEmptyPasswordClearsNumberAndLogsIn() {
        // Creates the account with a password, then clears the stored user so the screen starts
        // signed out.
        signIn("13800000003", "secret1")
        dataManage().putUserInfo(null)
        val login = accountScreen()
        val number = login.findViewById<EditText>(R.id.et_account_login_number)
        val clear = login.findViewById<View>(R.id.iv_comm_clear_msg)
        number.setText("13800000003")
        // The clear button empties the number and then hides itself.
        clear.performClick()
        assertEquals("", number.text.toString())
        assertEquals(View.GONE, clear.visibility)
        number.setText("13800000003")
        login.findViewById<View>(R.id.tv_login_ensure).performClick()
        // With a number but no password the login is refused.
        assertEquals("请输入正确的密码", toast())
        login.findViewById<EditText>(R.id.et_account_login_passcode).setText("secret1")
        login.findViewById<View>(R.id.tv_login_ensure).performClick()
        waitUntil { login.isFinishing }
        assertEquals("13800000003", dataManage().userInfoData.value!!.mAccount)
    }

    @Test
    fun forgotPasswordOpensWithTheTypedNumber() {
        val login = accountScreen()
        login.findViewById<EditText>(R.id.et_account_login_number).setText("13800000005")
        login.findViewById<View>(R.id.tv_account_forget_password).performClick()
        // The forgot-password page is filled with the number typed on the account screen.
        waitUntil { login.findViewById<EditText>(R.id.et_forget_password_number)?.text?.toString() == "13800000005" }
    }

    @Test
    fun weChatLoginOfNewUserBindsPhoneBySmsCode() {
        installWeChat()
        val login = openLogin()
        val weChat = login.findViewById<View>(R.id.tv_login_wechat)
        // WeChat is installed, so the button shows.
        assertEquals(View.VISIBLE, weChat.visibility)
        weChat.performClick()
        // 1 means a sign-in request was sent.
        assertEquals(1, sentToWeChat())
        weChatAnswers("wx-code-6")
        waitUntil { login.findViewById<View>(R.id.imageView6) != null } // the server knows no such WeChat user
        assertEquals("请绑定手机号", toast())
        login.findViewById<EditText>(R.id.et_phone_login_number).setText("13800000006")
        login.findViewById<View>(R.id.tv_login_get_code).performClick()
        waitUntil { login.findViewById<TextView>(R.id.tv_login_get_code).text.toString() == "60s" }
        login.findViewById<EditText>(R.id.et_phone_login_code).setText(server.lastSmsCode("13800000006"))
        // Binding needs only the number and code here; no agreement tick is made.
        login.findViewById<View>(R.id.tv_login_ensure).performClick()
        waitUntil { login.isFinishing }
        val user = dataManage().userInfoData.value!!
        assertEquals("13800000006", user.mAccount)
        // The bound user has a token, and its nickname starts with the WeChat prefix.
        assertTrue(user.mToken.isNotEmpty() && user.mNickname!!.startsWith("微信用户"))
    }

    @Test
    fun weChatButtonNeedsWeChatAndABoundUserLogsInFromAccountScreen() {
        signIn("13800000007")
        // The server now links this WeChat code to the user, whose local copy is then cleared.
        runBlocking { api().bindWeChat("wx-code-7") }
        dataManage().putUserInfo(null)
        val login = openLogin()
        // Without WeChat installed the button is hidden.
        assertEquals(View.GONE, login.findViewById<View>(R.id.tv_login_wechat).visibility)
        installWeChat()
        // The account screen's WeChat button works once WeChat is installed.
        accountScreen(login).findViewById<View>(R.id.tv_login_wechat).performClick()
        weChatAnswers("wx-code-7")
        waitUntil { login.isFinishing }
        assertEquals("13800000007", dataManage().userInfoData.value!!.mAccount)
    }

    @Test
    fun cantLogInShowsServiceCardToSendOrSave() {
        installWeChat()
        val login = openLogin()
        login.findViewById<View>(R.id.tv_phone_login_cant_login).performClick()
        waitUntil { login.viewWithText("联系客服") != null }
        login.findViewById<View>(R.id.iv_dialog_call_share_wechat).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // 2 means the service card was sent to a chat.
        assertEquals(2, sentToWeChat())
        login.findViewById<View>(R.id.iv_dialog_call_save_code).performClick()
        waitUntil { toast() == "保存成功" }
        // Saving the card adds exactly one entry to the content resolver.
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)

        // The account screen opens the same service card.
        val account = accountScreen()
        account.findViewById<View>(R.id.tv_account_login_cant_login).performClick()
        waitUntil { account.viewWithText("联系客服") != null }
    }

    @Test
    fun sessionLossClearsUserAndSendsToLoginOnceEachTime() {
        signIn("13800000009")
        repeat(2) {
            // This device's user is kept and then made stale by a second sign-in, as another
            // device would.
            val stale = dataManage().userInfoData.value
            signIn("13800000009") // another device signs in
            // Putting the stale user back makes this device's next request fail its session.
            dataManage().putUserInfo(stale)
            ShadowToast.reset()
            shadowOf(app).clearNextStartedActivities()
            start(HomeMainActivity::class.java) // its works tab asks for the user's list
            waitUntil { idleFor(50); toast() != null }
            // A further second of idling lets any repeated handling of the failure show up before
            // counting login starts.
            idleFor(1000)
            assertEquals("登录失效，已在其他设备登录", toast())
            assertNull(dataManage().userInfoData.value)
            // The user is removed from both memory and MMKV.
            assertNull(MMKV.defaultMMKV().decodeParcelable("UserInfo", UserInfo::class.java, null))
            val logins = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component!!.className == LoginActivity::class.java.name }.toList()
            // Only one login screen is started per session loss.
            assertEquals(1, logins.size)
            // Logging in again through the recorded screen signs the user back in for the next
            // round. Destroying it afterwards keeps it from staying open.
            val login = Robolectric.buildActivity(LoginActivity::class.java, logins[0]).setup()
            smsLogin(login.get(), "13800000009")
            login.pause().stop().destroy()
        }
    }
}
