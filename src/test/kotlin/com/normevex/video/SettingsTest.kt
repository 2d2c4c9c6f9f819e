/*
 * Covers the settings screen and what opens from it: account details, agreement pages, the hidden
 * version counter, WeChat binding, password change and account cancellation. Each test signs in
 * its own number before acting. Outcomes are checked on screen and also on the server through
 * api(), because most of these actions change server data.
 */
package com.normevex.video

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.normevex.span.DotSpan
import com.normevex.video.bean.UserInfo
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.setting.SettingMainActivity
import com.normevex.video.webViewModule.WebViewActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : SignInTest() {
    private fun openSettings() = start(SettingMainActivity::class.java).get()

    /**
     * The password page is shown inside the settings activity, not as a new one, so the same
     * activity is returned once its field exists.
     */
    private fun passwordPage() = openSettings().apply {
        viewWithText("修改密码")!!.performClick()
        waitUntil { findViewById<View>(R.id.et_modify_new_password) != null }
    }

    /**
     * Home's title bar leads to settings, which shows the account, opens each agreement as a web
     * page, and reveals the address after five version taps; logout goes home and clears the user
     * both in memory and in MMKV.
     */
    @Test
    fun settingsPageShowsAccountOpensPagesAndLogsOut() {
        signIn("13900000001")
        val home = start(HomeMainActivity::class.java).get()
        // The third child of the bottom bar switches home to the page whose title bar holds the
        // settings entry.
        home.findViewById<ViewGroup>(R.id.cll_home_bottom_bar).getChildAt(2).performClick()
        waitUntil { idleFor(50); home.findViewById<View>(R.id.comm_top_bar)?.isShown == true }
        // Older started intents are cleared, so the next one taken is the settings screen.
        shadowOf(app).clearNextStartedActivities()
        home.findViewById<ViewGroup>(R.id.comm_top_bar).getChildAt(2).performClick() // the title bar's right part
        val settings = next<SettingMainActivity>(home)
        assertEquals("13900000001", settings.findViewById<TextView>(R.id.tv_setting_phone_account).text.toString())
        assertEquals("未绑定", settings.findViewById<TextView>(R.id.tv_setting_wechat_account).text.toString())
        assertEquals("1.0", settings.findViewById<TextView>(R.id.tv_setting_version).text.toString())
        // Each row starts a WebViewActivity; only the last path segment of its URL is compared.
        val pages = listOf("用户协议", "购买协议", "隐私协议", "关于示例应用").map {
            settings.viewWithText(it)!!.performClick()
            shadowOf(app).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL)!!.substringAfterLast('/')
        }
        assertEquals(listOf("boot_xy_v.jsp", "boot_gm.jsp", "boot_ys_v.jsp", "user_about.jsp"), pages)
        // Five quick taps on the version show the address toast.
        repeat(5) { settings.findViewById<View>(R.id.tv_setting_version).performClick() }
        assertEquals("当前的网址为:https://app.sample.example/h5app/", toast())

        settings.findViewById<View>(R.id.tv_setting_logout).performClick()
        assertEquals(HomeMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(dataManage().userInfoData.value)
        // The stored copy under "UserInfo" is gone too, so the next start of the app finds no
        // user.
        assertNull(MMKV.defaultMMKV().decodeParcelable("UserInfo", UserInfo::class.java, null))
    }

    @Test
    fun versionTapsCountOnlyWithinThreeSeconds() {
        signIn("13900000002")
        val version = openSettings().findViewById<View>(R.id.tv_setting_version)
        // Four taps, then a 3-second pause, then one more: the count starts over, so this single
        // tap shows nothing, and four more make five in a row and bring the toast.
        repeat(4) { version.performClick() }
        idleFor(3000)
        version.performClick()
        assertNull(toast())
        repeat(4) { version.performClick() }
        assertEquals("当前的网址为:https://app.sample.example/h5app/", toast())
    }

    @Test
    fun bindAndUnbindWeChat() {
        installWeChat()
        signIn("13900000003")
        val settings = openSettings()
        val weChat = settings.findViewById<TextView>(R.id.tv_setting_wechat_account)
        (weChat.parent as View).performClick()
        // Binding sends exactly one request to WeChat.
        assertEquals(1, sentToWeChat())
        // WeChat's answer with a code completes the binding, after which the row shows a nickname.
        weChatAnswers("wx-code-s3")
        waitUntil { weChat.text.startsWith("微信用户") }
        // The nickname shown is the one the server now holds for the user.
        assertEquals(weChat.text.toString(), runBlocking { api().refreshUserInfo() }.data.mNickname)

        (weChat.parent as View).performClick()
        settings.viewWithText("确定解绑")!!.performClick()
        waitUntil { weChat.text.toString() == "未绑定" }
        // Unbinding clears the union id on the server.
        assertNull(runBlocking { api().refreshUserInfo() }.data.mUnionid)
    }

    @Test
    fun changedPasswordThenLogsIn() {
        signIn("13900000004")
        val settings = passwordPage()
        settings.findViewById<EditText>(R.id.et_modify_new_password).setText("newpass1")
        settings.findViewById<EditText>(R.id.et_modify_ensure_new_password).setText("newpass1")
        settings.findViewById<View>(R.id.tv_modify_password_ensure).performClick()
        // Success shows a toast and returns to the main settings page, recognised by its logout
        // view.
        waitUntil { toast() == "修改密码成功" && settings.findViewById<View>(R.id.tv_setting_logout) != null }
        // Code 0 means the account now logs in with the new password.
        assertEquals(0, runBlocking { api().loginByAccount("13900000004", "newpass1") }.code)
    }

    @Test
    fun passwordEnsureNeedsSixCharactersBothTheSame() {
        signIn("13900000006")
        val settings = passwordPage()
        val password = settings.findViewById<EditText>(R.id.et_modify_new_password)
        val again = settings.findViewById<EditText>(R.id.et_modify_ensure_new_password)
        val ensure = settings.findViewById<View>(R.id.tv_modify_password_ensure)
        // Five equal characters are too short, so the button stays off.
        password.setText("abc12")
        again.setText("abc12")
        assertFalse(ensure.isEnabled)
        // Six characters that differ between the two fields also keep it off.
        password.setText("abc123")
        again.setText("abc124")
        assertFalse(ensure.isEnabled)
        // Six equal characters turn it on.
        again.setText("abc123")
        assertTrue(ensure.isEnabled)
        password.setText("abc1234") // the new password changed after it was confirmed
        assertFalse(ensure.isEnabled)
    }

    @Test
    fun cancelAccountBySmsCodeRemovesItAndGoesHomeAsGuest() {
        // A password is set so the check at the end can try logging in with it.
        signIn("13900000005", "secret1")
        val settings = passwordPage()
        settings.findViewById<View>(R.id.tv_modify_password_cancellation).performClick()
        waitUntil { settings.findViewById<TextView>(R.id.tv_cancellation_account_tip)?.text.toString() == "注销13900000005所绑定的账号" }
        val page = settings.findViewById<ViewGroup>(R.id.ll_cancellation_account_container)
        // Children 3 to 6 of the cancellation page each start with exactly one DotSpan on their
        // first character.
        assertTrue((3..6).all { (page.getChildAt(it) as TextView).text.let { t -> (t as Spanned).getSpans(0, 1, DotSpan::class.java).size == 1 } })
        settings.findViewById<View>(R.id.tv_setting_cancellation_tips).performClick()
        waitUntil { settings.viewWithText("联系客服") != null }

        settings.findViewById<View>(R.id.tv_setting_cancellation_ensure).performClick()
        val send = settings.findViewById<TextView>(R.id.tv_dialog_cancellation_send_code)
        send.performClick()
        // Right after sending, the button shows the 60-second countdown.
        waitUntil { send.text.toString() == "60s" }
        val code = settings.findViewById<EditText>(R.id.et_dialog_cancellation_input_code)
        // A five-character code is refused with a toast.
        code.setText("12345")
        settings.findViewById<View>(R.id.tv_dialog_cancellation_tip_ensure).performClick()
        assertEquals("请输入正确的验证码", toast())
        // The code the server recorded for this number confirms the cancellation.
        code.setText(server.lastSmsCode("13900000005"))
        settings.findViewById<View>(R.id.tv_dialog_cancellation_tip_ensure).performClick()
        // The clock is advanced while waiting, until the home screen has been started.
        waitUntil { idleFor(100); shadowOf(app).peekNextStartedActivity()?.component?.className == HomeMainActivity::class.java.name }
        assertEquals("注销成功", toast())
        assertNull(dataManage().userInfoData.value)
        assertEquals(1, runBlocking { api().loginByAccount("13900000005", "secret1") }.code) // no such account now
    }
}
