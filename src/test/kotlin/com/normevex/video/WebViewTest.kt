/*
 * Robolectric tests of WebViewActivity. Each test opens the activity with a URL and a title and
 * reaches the platform WebView inside its MyWebView through shadows. It then checks how the
 * activity handles page titles, link taps, the back key and calls into the `injs` script
 * interface. Calls into the bridge go through `js`, which runs each one on its own thread, as a
 * page's script would call it, and blocks until that call ends. Results are read back as the
 * shadow's last loaded URL, started intents, toasts, the clipboard, server state and the requests
 * captured for WeChat. Lifecycle control and waiting come from SignInTest: start, startedNext,
 * waitUntil, newUser and api.
 */
package com.normevex.video

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h5.normevex.webViewModule.WebViewInterface
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.login.LoginActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.normevex.video.webViewModule.WebViewActivity
import com.normevex.webView.MyWebView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

class WebViewTest : SignInTest() {
    /**
     * Base URL that relative page paths resolve against. "setting/user_about.jsp" loads as this
     * prefix plus the path, while a full https URL is loaded as given.
     */
    private val prefix = "https://app.wedding-invite.example/h5app/"

    /**
     * Returns the controller rather than the activity, so a test can also pause, stop and restart
     * the page to play out a return from a page above it.
     */
    private fun open(url: String, title: String = ""): ActivityController<WebViewActivity> =
        start(WebViewActivity::class.java, WebViewActivity.newInstance(app, url, title))

    /** The system web view inside the X5 one (no X5 core here, so X5 falls back to it). */
    private val WebViewActivity.web get() = findViewById<MyWebView>(R.id.wv_load).view as WebView

    /**
     * Child 1 of the tb_comm_title bar is read as the title text. The tests depend on that child
     * order.
     */
    private val WebViewActivity.barTitle get() = (findViewById<ViewGroup>(R.id.tb_comm_title).getChildAt(1) as TextView).text.toString()

    /**
     * Child 2 is the right-hand text. Its left compound drawable (index 0) is the share icon, and
     * it is empty on pages that have none.
     */
    private val WebViewActivity.rightTitle get() = findViewById<ViewGroup>(R.id.tb_comm_title).getChildAt(2) as TextView

    /** A call of the page's script on `injs`, made from a bridge thread as the web engine makes it. */
    private fun <T> WebViewActivity.js(call: WebViewInterface.() -> T): T {
        // Fetched from the shadow's registry under "injs", the name the page's script uses. The
        // cast fails if the activity registered anything else under that name.
        val injs = shadowOf(web).getJavascriptInterface("injs") as WebViewInterface
        var result: Result<T>? = null
        // runCatching keeps an exception inside the bridge thread's result. getOrThrow then
        // rethrows it on the test thread, so a failing bridge call fails the test.
        thread(name = "JavaBridge") { result = runCatching { injs.call() } }
        // Polls until the bridge thread has stored either a value or a failure.
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun pageLoadsWithItsTitleHistoryLinksAndShareIcon() {
        val about = open("setting/user_about.jsp", "关于示例应用")
        val page = about.get()
        assertEquals(prefix + "setting/user_about.jsp", shadowOf(page.web).lastLoadedUrl)
        // An empty page title leaves the title the activity was opened with. A non-empty one
        // replaces it, as the next two checks show.
        shadowOf(page.web).webChromeClient.onReceivedTitle(page.web, "")
        assertEquals("关于示例应用", page.barTitle)
        shadowOf(page.web).webChromeClient.onReceivedTitle(page.web, "关于我们")
        assertEquals("关于我们", page.barTitle)
        // No share icon on this page.
        assertNull(page.rightTitle.compoundDrawables[0])

        // A main-frame GET with a user gesture, as a tap on a link produces.
        fun link(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A link on the app's main site is taken over (true). It opens in a new WebViewActivity
        // with the default title "网站访问" instead of loading in place.
        assertTrue(shadowOf(page.web).webViewClient.shouldOverrideUrlLoading(page.web, link("https://www.wedding-invite.example/help.jsp")))
        startedNext().run {
            assertEquals(WebViewActivity::class.java.name, component!!.className)
            assertEquals("https://www.wedding-invite.example/help.jsp" to "网站访问", getStringExtra("EXTRA_URL") to getStringExtra("EXTRA_TITLE"))
        }
        // a link off the page's own site opens in the browser, away from the app's bridge
        assertTrue(shadowOf(page.web).webViewClient.shouldOverrideUrlLoading(page.web, link("https://ads.example/win")))
        startedNext().run { assertEquals(Intent.ACTION_VIEW to "https://ads.example/win", action to dataString) }

        // Two history entries, so the first back press has a page to return to.
        shadowOf(page.web).pushEntryToHistory(prefix + "setting/user_about.jsp")
        shadowOf(page.web).pushEntryToHistory(prefix + "setting/user_about.jsp#team") // the page moved on inside itself
        // A whole press, down then up, is sent through the activity and not the web view.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { page.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        // The first back goes back in the page's history and leaves the activity open. The second,
        // with no earlier entry left, finishes it.
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertFalse(page.isFinishing)
        back()
        assertTrue(page.isFinishing)

        // A full URL on the watch-show page is loaded as given, and that page gets the share icon.
        val show = open("https://www.wedding-invite.example/watch/watchshow.jsp?id=7").get()
        assertTrue(show.rightTitle.compoundDrawables[0] != null) // the share icon
    }

    @Test
    fun bridgeAnswersForAGuestAndForAUser() {
        val page = open("h5/home.jsp").get()
        // As a guest: empty token, "未登录" for both user info and phone, version "1.0", OS
        // "android".
        assertEquals(listOf("", "未登录", "未登录", "1.0", "android"),
            page.js { listOf(getUserToken(""), getUserInfo(""), getTel(""), getVersion(""), getDeviceOS("")) })
        // newUser signs a fresh user in. The first element of its pair is the phone number.
        val phone = newUser().first
        val user = dataManage().userInfoData.value!!
        // The same page answers for the signed-in user straight away, with no reload: the token,
        // UserInfo.toString() and the phone.
        assertEquals(listOf(user.mToken, user.toString(), phone), page.js { listOf(getUserToken(""), getUserInfo(""), getTel("")) })
        assertTrue(user.mToken.isNotEmpty())
    }

    @Test
    fun bridgeOpensAPageAndClosingItRunsTheCallbackBelow() {
        val below = open("h5/list.jsp")
        // openWebView starts another WebViewActivity with the relative path as its URL and the
        // default title.
        below.get().js { openWebView("h5/detail.jsp") }
        val intent = startedNext()
        assertEquals("h5/detail.jsp" to "网站访问", intent.getStringExtra("EXTRA_URL") to intent.getStringExtra("EXTRA_TITLE"))
        // The lower page is paused and stopped, as the system does when another activity covers
        // it.
        below.pause().stop()
        // The upper page is built from the exact intent that was started, so it receives the same
        // extras.
        val above = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(prefix + "h5/detail.jsp", shadowOf(above.web).lastLoadedUrl)
        // Closing with a callback name finishes the upper page. When the lower page comes back to
        // the front, it loads "javascript:reloadList()".
        above.js { closeWebView("h5/detail.jsp", "reloadList") }
        assertTrue(above.isFinishing)
        below.restart().start().resume()
        assertEquals("javascript:reloadList()", shadowOf(below.get().web).lastLoadedUrl)

        val plain = open("h5/other.jsp").get() // closed without a callback name, the page below runs nothing
        plain.js { closeWebView("h5/other.jsp") }
        assertTrue(plain.isFinishing)
        // After a close without a callback name, the lower page's last load is still the earlier
        // callback, so nothing new ran.
        below.pause().stop().restart().start().resume()
        assertEquals("javascript:reloadList()", shadowOf(below.get().web).lastLoadedUrl)
    }

    @Test
    fun bridgeLogsOutAndStartsLoginAndTheVipCentre() {
        newUser()
        val page = open("h5/user.jsp").get()
        // toVip starts VideoVipCenterActivity without needing a real argument; "{}" is enough.
        page.js { toVip("{}") }
        assertEquals(VideoVipCenterActivity::class.java.name, startedNext().component!!.className)
        page.js { logout("") }
        // Logout clears the user in memory and the persisted "UserInfo" MMKV entry. It then starts
        // home with exactly FLAG_ACTIVITY_CLEAR_TOP and shows a toast.
        waitUntil { dataManage().userInfoData.value == null }
        assertNull(MMKV.defaultMMKV().decodeParcelable("UserInfo", com.normevex.video.bean.UserInfo::class.java, null))
        startedNext().run { assertEquals(HomeMainActivity::class.java.name to Intent.FLAG_ACTIVITY_CLEAR_TOP, component!!.className to flags) }
        waitUntil { toast() == "已经退出账号" }
        page.js { toNativeLogin("") }
        assertEquals(LoginActivity::class.java.name, startedNext().component!!.className)
    }

    @Test
    fun bridgePayFetchesTheOrderForTheIdsAndSendsItToWeChatButNothingIsPaid() {
        installWeChat()
        // WeChat names its pay screen to the SDK in its manifest
        shadowOf(app.packageManager).getInternalMutablePackageInfo(WECHAT).applicationInfo!!.metaData =
            android.os.Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
        newUser()
        // The bridge fetches the order from the server and hands a PayReq to the WeChat SDK.
        // weChatRequest returns the bundle of the last request the SDK sent, which
        // PayReq.fromBundle reads back.
        open("h5/pay.jsp").get().js { nativeWeiXinPay("s1001") }
        val pay = PayReq().apply { fromBundle(weChatRequest()) }
        assertEquals("YOUR_WECHAT_APP_ID" to "stub-merchant", pay.appId to pay.partnerId)
        // The prepay id and the 32-character sign come from the server's order and are carried
        // over unchanged.
        assertTrue(pay.prepayId.startsWith("wx") && pay.sign.length == 32)
        // Sending the request pays nothing, so the refreshed user still has mAppVip "0".
        assertEquals("0", runBlocking { api().refreshUserInfo() }.data.mAppVip)
    }

    @Test
    fun bridgeSharesToWeChatThroughTheSheetAndShowsTheServiceCard() {
        installWeChat()
        // Privacy consent is given before any sharing.
        agreePrivacy()
        val page = open("h5/show.jsp").get()
        val cover = "${server.url}/files/cover/t01_160x90.png"
        // JSON keys map to the SDK message: href to the web page URL, title, content to the
        // description, and thumbs to an image fetched from the test server as thumbData. The scene
        // string picks the SDK scene constant.
        page.js { shareToWeiXin("""{"href":"https://s.example/1","title":"喜帖","content":"来喝喜酒","thumbs":"$cover","scene":"WXSceneSession"}""") }
        SendMessageToWX.Req(weChatRequest()).run {
            assertEquals("https://s.example/1" to SendMessageToWX.Req.WXSceneSession, (message.mediaObject as WXWebpageObject).webpageUrl to scene)
            assertEquals("喜帖" to "来喝喜酒", message.title to message.description)
            assertTrue(message.thumbData.isNotEmpty())
        }
        // A message without "content" is still sent. "WXSceneTimeline" selects the Moments scene.
        page.js { shareToWeiXin("""{"href":"https://s.example/1","title":"喜帖","thumbs":"$cover","scene":"WXSceneTimeline"}""") }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req(weChatRequest()).scene)

        // nativeShare opens a sheet of targets, and each call opens it anew. Its keys map as link
        // to URL, s_title to title, s_contant to description and s_url to thumbnail.
        fun sheet(option: String) {
            page.js { nativeShare("""{"link":"https://s.example/2","s_title":"请柬","s_contant":"邀请您","s_url":"$cover"}""") }
            tapText(page, option)
        }
        sheet("微信好友")
        SendMessageToWX.Req(weChatRequest()).run {
            assertEquals("https://s.example/2" to ("请柬" to "邀请您"), (message.mediaObject as WXWebpageObject).webpageUrl to (message.title to message.description))
        }
        sheet("朋友圈")
        SendMessageToWX.Req(weChatRequest()).run { assertTrue(scene == SendMessageToWX.Req.WXSceneTimeline && message.thumbData.isNotEmpty()) }
        sheet("复制链接")
        assertEquals("https://s.example/2", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // No QQ app is installed, so picking QQ only shows a failure toast.
        sheet("QQ")
        waitUntil { toast() == "分享失败：未安装QQ，无法分享" }

        // The service card shows the given image. Its WeChat button sends that image as a
        // WXImageObject, not as a web page.
        page.js { showCustomerServiceAlertView("${server.url}/files/card/kefu_300x300.png") }
        page.findViewById<View>(R.id.iv_dialog_call_share_wechat).performClick()
        assertTrue(SendMessageToWX.Req(weChatRequest()).message.mediaObject is WXImageObject)

        // A page on the invitation host gets a share button in its title bar, and that sheet
        // copies the page's own URL.
        val invitation = open("https://s.wedding-invite.example/html/ReK7Kdv11Q").get() // a known page shares from its title bar
        invitation.rightTitle.performClick()
        tapText(invitation, "复制链接")
        assertEquals("https://s.wedding-invite.example/html/ReK7Kdv11Q", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun bridgeCropsThePickedImageToTheAskedSizeForThePage() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val page = open("h5/edit.jsp").get()
        // With no picture in the folder the pick is cancelled, and the activity reports it with
        // the "取消上传" toast.
        page.js { cutAndUploadImg("""{"id":"img3","width":400,"height":200}""") } // nothing to pick yet
        waitUntil { toast() == "取消上传" }
        // An 800x800 PNG in the public pictures folder is what the picker then takes.
        File(pictures, "photo.png").outputStream().use { Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        page.js { cutAndUploadImg("""{"id":"img3","width":400,"height":200}""") }
        // The result comes back as "javascript:setCropImg('<base64 JPEG>-img3')": the element id
        // from the request follows a dash.
        waitUntil { shadowOf(page.web).lastLoadedUrl.startsWith("javascript:setCropImg(") }
        val answer = shadowOf(page.web).lastLoadedUrl.removePrefix("javascript:setCropImg('").removeSuffix("')")
        assertTrue(answer.endsWith("-img3"))
        val jpeg = Base64.decode(answer.removeSuffix("-img3"), Base64.DEFAULT)
        // The crop is scaled to exactly the asked width and height, here 400x200 from an 800x800
        // source.
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).run { assertEquals(400 to 200, width to height) }
    }

    @Test
    fun bridgeHandsThePlaceToTheShareSettingsWhichSaveIt() {
        val api = api()
        // The work's id comes from newUser. One export request and four list requests carry the
        // render through to a finished video.
        val id = newUser("t05").second[0] // a template that needs no photos, rendered to a finished video, to share
        runBlocking { api.startExportMv(id, "1"); repeat(4) { api.getAllMyList(99) } }
        val home = start(HomeMainActivity::class.java).get()
        tapText(home, "作品")
        val works = home.findViewById<RecyclerView>(R.id.rv_video_list)
        // 2 items means the one video plus the list's footer.
        waitUntil { works.adapter!!.itemCount == 2 } // the video and the list's footer
        works.scrollToPosition(1) // down to the video's buttons
        // idleFor inside the wait gives the list time to lay out after the scroll, until the share
        // button is actually shown.
        waitUntil { idleFor(20); works.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_item_video_list_share_video_01)?.isShown == true }
        works.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_item_video_list_share_video_01).performClick()
        // The share button opens the share dialog. frameLayout5 in it opens the share settings.
        waitUntil { home.findViewById<View>(R.id.frameLayout5) != null }
        home.findViewById<View>(R.id.frameLayout5).performClick()
        waitUntil { home.findViewById<View>(R.id.switch_video_share_set_enable_information) != null }
        home.findViewById<View>(R.id.switch_video_share_set_enable_information).performClick() // shows the contact and place rows
        // "未定位" means no place has been saved yet.
        waitUntil { home.viewWithText("未定位") != null }

        val map = open("h5/map.jsp").get()
        // saveLocation closes the map page. The open settings dialog on home then shows "已定位".
        map.js { saveLocation("""{"bmapln":"116.40","bmapla":"39.90","mcode_type":"bd09"}""") }
        assertTrue(map.isFinishing)
        waitUntil { home.viewWithText("已定位") != null }
        home.findViewById<View>(R.id.tv_dialog_video_share_setting_save_setting).performClick()
        // Saving the settings stores the longitude sent from the map page, so the server's mBmapln
        // becomes "116.40".
        waitUntil { runBlocking { api.getVideoShareInfo(id) }.data.mBmapln == "116.40" }
    }

    @Test
    fun bridgeKeepsTheMusicForTheReturnAndShowsOrClearsSeniorEdit() {
        val edit = open("h5/h5_edit.jsp")
        // The music info is kept on the Koin-held MyAndroidViewModel. A maka_link of "undefined"
        // is stored as an empty string.
        edit.get().js { nativeH5Music("""{"is_pay":"1","maka_link":"undefined","music_name":"小幸运"}""") }
        waitUntil { GlobalContext.get().get<MyAndroidViewModel>().mUploadInvitationMusicInfo?.mMakaLink == "" }
        // On the page's return it loads syncpaystatus with 1, matching the is_pay that was sent.
        edit.pause().stop().restart().start().resume()
        assertEquals("javascript:syncpaystatus(1)", shadowOf(edit.get().web).lastLoadedUrl)
        // "open" puts "专业编辑" in the right-hand title, and "close" empties it.
        edit.get().js { seniorEdit("open") }
        waitUntil { edit.get().rightTitle.text == "专业编辑" }
        edit.get().js { seniorEdit("close") }
        waitUntil { edit.get().rightTitle.text.isEmpty() }
    }
}
