/*
 * Robolectric tests of the works list on the home screen, run against a test server. Each test
 * makes a user whose works come from templates, has the server render them, starts
 * HomeMainActivity and acts through visible text. Rows are read from the list's BaseQuickAdapter
 * data and row views from its layout manager. Because of that, a test first waits for the data and
 * a laid-out row and only then reads. The top-level helpers (newUser, tap, shown, all, texts)
 * extend SignInTest, Activity and View and are shared with other tests. Native graphics and a
 * 400x2000dp screen let row contents be drawn to real bitmaps.
 */
package com.normevex.video

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.CompoundButton
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getMyVideoListBean
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.home.viewModel.MyVideoListViewModel
import com.normevex.video.search.SearchResultActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/** A new user signed in, with works made on the server from these templates; answers the phone and the works' ids. */
fun SignInTest.newUser(vararg templates: String): Pair<String, List<String>> {
    // "139" plus a number in 10000000..99999999 always gives 11 digits.
    val phone = "139" + (10000000..99999999).random()
    signIn(phone)
    // Each template becomes one work through createMVVideo, whose data is a JSON string holding
    // the new id. Ids come back in template order, and with no templates the list is empty.
    return phone to runBlocking { templates.map { api().createMVVideo(it).data!!.jsonPrimitive.content } }
}

/** A person's tap on this text: it reaches the nearest view that handles clicks. */
fun Activity.tap(text: String) {
    // The first shown TextView whose text matches exactly. On a miss, the error lists every shown
    // text.
    var v: View = shown<TextView>().find { it.text.toString() == text } ?: error("no $text in ${texts()}")
    // Climbs to the first ancestor with a click listener, so a label inside a clickable row or
    // button reaches it, as a real touch would.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** The views of this type shown in the activity's window (popups included). */
inline fun <reified T : View> Activity.shown(): List<T> = window.decorView.all().filterIsInstance<T>()

/**
 * Walks depth first, parents before children. A view that is not shown drops its whole subtree,
 * and isShown also requires every ancestor to be visible.
 */
fun View.all(): List<View> = if (!isShown) emptyList() else listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

fun Activity.texts() = shown<TextView>().map { it.text.toString() }

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class WorksTest : SignInTest() {
    private lateinit var home: HomeMainActivity
    private var phone = ""
    /**
     * Looked up on each read, because the list view exists only once the works page is built.
     */
    private val rv get() = home.findViewById<RecyclerView>(R.id.rv_video_list)
    @Suppress("UNCHECKED_CAST")
    private val rows get() = (rv.adapter as BaseQuickAdapter<getMyVideoListBean.Row, *>).data

    /**
     * Keeps the phone for later server calls, such as markPaid.
     */
    private fun user(vararg templates: String) = newUser(*templates).let { phone = it.first; it.second }

    /** Has the server render the work to [to] (1 SD, 3 HD); its list requests advance the render until done. */
    private fun render(id: String, to: String, coupon: String = "0") = runBlocking {
        api().startExportMv(id, to, coupon)
        // Four list requests are what move the render on to its end. The page argument passed is
        // 0.
        repeat(4) { api().getAllMyList(0) }
    }

    /** Home started, until the works page it builds lists [n] rows. */
    private fun home(n: Int) = start(HomeMainActivity::class.java).also { c ->
        home = c.get()
        // For n = 0 only an empty list is needed. Otherwise the first row must also be laid out
        // before tests read its views.
        waitUntil { rv != null && rows.size == n && (n == 0 || rv.layoutManager!!.findViewByPosition(0) != null) }
    }

    /** Home started, the works tab tapped, until [n] rows are listed by the reload the tab's resume asks for. */
    private fun works(n: Int) {
        home(n)
        // The list as first built. The tab's reload must replace it with a new object, even when
        // the row count stays the same.
        val built = rows
        home.viewWithText("作品")!!.performClick()
        waitUntil { rows !== built && rows.size == n }
    }

    /**
     * Looks up by adapter position. The row must be laid out, or the !! fails.
     */
    private fun row(i: Int, id: Int): View = rv.layoutManager!!.findViewByPosition(i)!!.findViewById(id)

    private fun rowText(i: Int, id: Int) = (row(i, id) as TextView).text.toString()

    private fun tap(text: String) = home.tap(text)

    /** Whether the first row's render bar is drawn filled at this fraction of its width. */
    private fun barFilledAt(fraction: Float): Boolean {
        val bar = row(0, R.id.pb_item_video_list_video_progress)
        // The bar is drawn into a bitmap of its own size. The pixel on its middle line at the
        // fraction counts as filled unless it is #E8F9F8.
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        return drawn.getPixel((bar.width * fraction).toInt(), bar.height / 2) != Color.parseColor("#E8F9F8")
    }

    @Test
    fun worksListShowsRowKindsFiltersAndPollsRender() {
        // editing is the t05 work and rendering the t11 one, and only the second is sent to
        // render. The list shows it first.
        val (editing, rendering) = user("t05", "t11")
        runBlocking { api().startExportMv(rendering, "1") }
        home(2)
        assertEquals(listOf(rendering, editing), rows.map { it.mMovieIdS })
        assertEquals("标清渲染中...", rowText(0, R.id.tv_item_video_list_video_statue_02))
        val first = rowText(0, R.id.tv_item_video_list_video_progress)
        // For example "40%" gives 0.4, so the bar must be filled at 0.2 and not at 0.7.
        val done = first.removeSuffix("%").toFloat() / 100 // the render bar is filled that far, no further
        assertTrue(barFilledAt(done / 2) && !barFilledAt((1 + done) / 2))
        // Tapping the tab starts a reload, and from then on the rendering row's progress is
        // polled.
        home.viewWithText("作品")!!.performClick()
        waitUntil(15) { rowText(0, R.id.tv_item_video_list_video_progress) != first }
        assertTrue(rowText(0, R.id.tv_item_video_list_video_progress).endsWith("%"))
        // the poll ends when the server no longer lists it as rendering: a finished SD row
        waitUntil(30) { rows[0].mVideoStatus == 2 }
        waitUntil { home.viewWithText("导出超清") != null }
        // The second row, still being edited, shows no edit button of this kind.
        assertTrue(row(1, R.id.tv_item_video_list_edit_video_01).visibility != View.VISIBLE)

        // The filter tabs each reload the list: "编辑中" lists only the unrendered work, "超清" lists
        // none yet, and "标清" lists the SD-finished one.
        tap("编辑中")
        waitUntil { rows.map { it.mMovieIdS } == listOf(editing) }
        tap("超清")
        waitUntil { rows.isEmpty() }
        tap("标清")
        waitUntil { rows.map { it.mMovieIdS } == listOf(rendering) }
    }

    @Test
    fun renameKeepsTheNewTitleOnTheServer() {
        val (id) = user("t05")
        works(1)
        // Tapping the title opens a dialog with one input, filled with the template's title.
        row(0, R.id.tv_item_video_list_title_01).performClick()
        val input = home.shown<EditText>().single()
        assertEquals("文字快闪·开场视频", input.text.toString())
        input.setText("我们的婚礼")
        tap("确定")
        waitUntil { toast() == "保存成功" }
        assertEquals("我们的婚礼", rowText(0, R.id.tv_item_video_list_title_01))
        // The server's own list now carries the new name as mCustomerName.
        assertEquals("我们的婚礼", runBlocking { api().getAllMyList(0) }.data.mRows.single { it.mMovieIdS == id }.mCustomerName)
    }

    @Test
    fun finishedCoverOpensThePlayerWithThatVideo() {
        val (id) = user("t11")
        render(id, "1")
        works(1)
        // The cover opens the player on the row's mMovieUrl. The "_1" in the file name marks the
        // SD export.
        row(0, R.id.iv_item_video_list_preview_photo_01).performClick()
        assertNotNull(home.viewWithText("星空穹顶·巨幕壁纸"))
        assertEquals(rows[0].mMovieUrl, GSYVideoManager.instance().playUrl)
        assertTrue(rows[0].mMovieUrl.contains("${id}_1.mp4") && GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun moreMenuShowsAndCopiesTheSerialCode() {
        user("t05")
        works(1)
        // imageView16 is the row's more button.
        row(0, R.id.imageView16).performClick()
        tap("序列码")
        val serial = rows[0].mFastAccount
        assertNotNull(home.viewWithText("$serial\n序列号为请柬的唯一编号\n请谨慎提供给他人"))
        tap("复制")
        // The copy is prefixed with "请柬序列号：".
        assertEquals("请柬序列号：$serial", clip())
        assertEquals("复制成功", toast())
    }

    @Test
    fun deleteAsksThenMovesTheWorkToTheRecycleBin() {
        val (kept, gone) = user("t05", "t11")
        works(2)
        // Row 0 is the later-made t11 work, so it is the one deleted. The server then lists it in
        // the recycle bin.
        row(0, R.id.imageView16).performClick()
        tap("删除")
        assertNotNull(home.viewWithText("是否要删除该视频？"))
        tap("确定")
        waitUntil { rows.map { it.mMovieIdS } == listOf(kept) }
        assertEquals(listOf(gone), runBlocking { api().getVideoDeleteBinList() }.data.mRows.map { it.mMovieIdS })
    }

    @Test
    fun exportHdSpendsAVideoCouponAfterAConfirmAndTheFinishedRowPlaysItsVideo() {
        val (id) = user("t11")
        render(id, "1")
        works(1)
        tap("导出超清")
        waitUntil { home.viewWithText("温馨提示") != null }
        // The confirm text reports what is left: one video coupon and one invitation coupon.
        assertTrue(home.texts().any { it.startsWith("确认使用视频券导出视频？\n剩余视频券1张，请柬券1张") })
        tap("确认")
        waitUntil { rows.firstOrNull()?.mVideoStatus == 3 }
        waitUntil { home.viewWithText("超清渲染中...") != null }
        // One video coupon is spent, so mRMAdTime goes to "0".
        assertEquals("0", runBlocking { api().refreshUserInfo() }.data.mRMAdTime)
        // the poll finishes the row in place; its cover plays the video the render made
        waitUntil(30) { rows[0].mVideoStatus == 4 && rv.layoutManager!!.findViewByPosition(0)?.findViewById<View>(R.id.iv_item_video_list_preview_photo_03) != null }
        row(0, R.id.iv_item_video_list_preview_photo_03).performClick()
        val link = "https://res.videoshop.example/files/mv/${id}_1.mp4?v=2"
        assertEquals(link, GSYVideoManager.instance().playUrl)
        // The resource host is swapped for the test server's URL to fetch the file. The server
        // serves it as 256 KiB.
        assertEquals(256 * 1024, URL(link.replace("https://res.videoshop.example", server.url)).readBytes().size)
    }

    @Test
    fun aWorkExportedFromTheEditorIsListedWhenHomeComesBack() {
        user()
        val controller = home(0) // its works page is built, empty
        // Home is stopped while the search and the editor run, and its restart below is the
        // return.
        controller.pause().stop()
        // Static search condition that SearchResultActivity is started with.
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody("文字快闪")
        val result = start(SearchResultActivity::class.java).get()
        val list = result.findViewById<RecyclerView>(R.id.rv_video_search_result)
        waitUntil { rows<getVideoMuBanBean.Row>(list).isNotEmpty() }
        tapRow(list, 0)
        waitUntil { result.viewWithText("立即制作") != null }
        result.findViewById<View>(R.id.ll_dialog_video_preview_ensure).tap()
        // The editor is built from the intent the preview's "立即制作" started.
        val editor = Robolectric.buildActivity(EditVideoActivity::class.java, startedNext()).setup().get()
        waitUntil { editor.viewWithText("导出") != null }
        editor.viewWithText("导出")!!.tap()
        editor.viewWithText("确定")!!.tap()
        waitUntil { editor.isFinishing }
        controller.restart().start().resume()
        waitUntil { rows.size == 1 && rv.layoutManager!!.findViewByPosition(0) != null }
        // Home comes back on page 1 of its pager, the works page, listing the new SD-rendering
        // work.
        assertEquals(1, home.findViewById<ViewPager2>(R.id.vp2_home_main_activity).currentItem)
        assertEquals("文字快闪·开场视频", rowText(0, R.id.tv_item_video_list_title_01))
        assertEquals("标清渲染中...", rowText(0, R.id.tv_item_video_list_video_statue_02))
        assertTrue(rowText(0, R.id.tv_item_video_list_video_progress).endsWith("%"))
    }

    @Test
    fun exportHdOfAPaidWorkOnlyConfirms() {
        val (id) = user("t11")
        // getWeChatKey makes a pay order for this user, which markPaid can then find by phone.
        runBlocking { api().getWeChatKey("", dataManage().userInfoData.value!!.mToken, "payappv5") }
        assertTrue(server.markPaid(phone))
        render(id, "1")
        works(1)
        tap("导出超清")
        assertNotNull(home.viewWithText("确认导出超清？"))
        tap("确认")
        waitUntil { rows.firstOrNull()?.mVideoStatus == 3 }
        // The paid user's export spends nothing: mRMAdTime stays "1".
        assertEquals("1", runBlocking { api().refreshUserInfo() }.data.mRMAdTime)
    }

    @Test
    fun exportHdWithoutCouponsSendsTheUserToTheVipCentre() {
        val (id) = user("t11")
        render(id, "1")
        // After exChangeJuan the user has no coupon for the export. The tap then shows the used-up
        // message and starts VideoVipCenterActivity.
        runBlocking { api().exChangeJuan("!1") }
        works(1)
        tap("导出超清")
        waitUntil { home.viewWithText("标清免费导出次数已用完\n如需导出请购买视频劵") != null }
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun hdVideoDownloadsIntoTheGalleryWithProgress() {
        val (id) = user("t11")
        render(id, "1")
        // An HD render paid with coupon "1", so the row offers "下载超清".
        render(id, "3", "1")
        val saved = ByteArrayOutputStream()
        // The first MediaStore insert gets row id 1 in the shadow resolver. Registering that URI
        // collects the written bytes in saved.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        works(1)
        tap("下载超清")
        val link = "https://res.videoshop.example/files/mv/${id}_3.mp4?v=2"
        assertNotNull(home.viewWithText(link))
        tap("复制链接")
        assertEquals(link, clip())
        // Progress sent from elsewhere must not open this page's progress dialog.
        MyApplication.mDownProgressResult.value = 0.5f // a download this page did not start goes on
        assertNull(home.findViewById(R.id.tv_dialog_down_progress_tips))
        tap("下载超清")
        tap("下载到相册")
        // The download starts at 0%. When it completes, the done text replaces the progress
        // dialog.
        assertNotNull(home.viewWithText("已下载0%，请勿关闭APP..."))
        waitUntil { home.viewWithText("作品已下载完成，您可前往相册查看") != null }
        assertNull(home.findViewById(R.id.tv_dialog_down_progress_tips))
        waitUntil { saved.size() == 256 * 1024 }
        val values = shadowOf(app.contentResolver).insertStatements.single().contentValues
        // The file name is the link's last path segment without its query, here "<id>_3.mp4". It
        // is saved under Movies.
        assertEquals("${id}_3.mp4", values.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals(Environment.DIRECTORY_MOVIES, values.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        // startDownLoad is called directly with the query-free link and inserts a second file of
        // the same name.
        MyVideoListViewModel().startDownLoad(link.substringBefore("?"), home) // a link without a query names its file too
        waitUntil { shadowOf(app.contentResolver).insertStatements.size == 2 }
        assertEquals("${id}_3.mp4", shadowOf(app.contentResolver).insertStatements[1].contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
    }

    private fun share(): String {
        // A user with one SD-finished t11 work and the share card open. Returns the work's id.
        val (id) = user("t11")
        render(id, "1")
        works(1)
        tap("分享")
        waitUntil { home.viewWithText("分享作品") != null }
        return id
    }

    /** A 600x400 picture in the device's pictures folder, where the picker takes it from. */
    private fun pictureOnDevice() =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png").apply { parentFile!!.mkdirs() }
            .outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    /**
     * Exactly one shown input must carry this hint.
     */
    private fun edit(hint: String) = home.shown<EditText>().single { it.hint == hint }

    private fun shareInfo(id: String) = runBlocking { api().getVideoShareInfo(id) }.data

    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text

    @Test
    fun shareCardSavesTitleTextAndANewCover() {
        installWeChat()
        pictureOnDevice()
        val id = share()
        assertEquals("星空穹顶·巨幕壁纸", edit("请输入分享标题").text.toString())
        // The counter counts characters: the 9 of "星空穹顶·巨幕壁纸" out of 48.
        assertNotNull(home.viewWithText("9/48"))
        tap("换一换")
        assertEquals("我们结婚啦！ 佳期已定，欣喜相逢，敬备喜宴，静候您的到来！", edit("请输入分享描述").text.toString())
        // 29 counts the space after "！". The description saved below has no such space.
        assertNotNull(home.viewWithText("29/60"))
        edit("请输入分享标题").setText("我们的婚礼")
        home.findViewById<View>(R.id.iv_dialog_my_video_share_cover).performClick()
        // The cover tap picks the device picture and uploads it. The share info then points into
        // /files/up/.
        waitUntil { shareInfo(id).mSUrl.contains("/files/up/") }
        // the picked 600x400 picture was cropped square at no more than 300 pixels before the upload
        assertEquals(300 to 300, BitmapFactory.decodeStream(URL(shareInfo(id).mSUrl).openStream()).let { it.width to it.height })
        // The card shows a square image once it has loaded the upload.
        waitUntil { home.findViewById<ImageView>(R.id.iv_dialog_my_video_share_cover).coilBitmap()?.run { width == height } == true } // the card shows it
        tap("微信好友") // shares with the new cover as its thumbnail, and saves the texts as closing does
        val thumb = SendMessageToWX.Req(weChatRequest()).message.thumbData
        assertEquals(300 to 300, BitmapFactory.decodeByteArray(thumb, 0, thumb.size).let { it.width to it.height })
        waitUntil { shareInfo(id).mSTitle == "我们的婚礼" }
        assertEquals("我们结婚啦！佳期已定，欣喜相逢，敬备喜宴，静候您的到来！", shareInfo(id).mSContant)
    }

    /** The scene (0 chat, 1 Moments) of the message the SDK sent to the WeChat app. */
    private fun weChatScene(): Int {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // -1 if the started intent carries no scene extra.
        val scene = shadowOf(app).peekNextStartedActivity().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)
        // sentToWeChat must report 2.
        assertEquals(2, sentToWeChat())
        return scene
    }

    @Test
    fun shareGoesToWeChatChatOrMomentsAndCopiesTheLink() {
        // Privacy consent is stored and the share SDK set up before sharing, in that order.
        MMKV.defaultMMKV().encode("SAVA_READ_PRIVACY", true)
        app.initTencentShare()
        installWeChat()
        val id = share()
        tap("微信好友")
        assertEquals(0, weChatScene())
        // Each share closes the card, so it is reopened before the next target.
        tap("分享")
        waitUntil { home.viewWithText("分享作品") != null }
        tap("朋友圈")
        assertEquals(1, weChatScene())
        tap("分享")
        waitUntil { home.viewWithText("分享作品") != null }
        tap("QQ")
        waitUntil { toast() == "分享失败：未安装QQ，无法分享" }
        tap("复制链接")
        // The link copied is the server's mLink for this work.
        assertEquals(shareInfo(id).mLink, clip())
        assertEquals("复制分享链接成功", toast())
    }

    @Test
    fun shareSettingsSaveToTheServerAndReturnToTheCard() {
        val id = share()
        tap("分享设置")
        // Turning the switch on shows the contact and place rows, with no place yet.
        home.findViewById<CompoundButton>(R.id.switch_video_share_set_enable_information).performClick()
        assertNotNull(home.viewWithText("未定位"))
        edit("请输入联系电话").setText("13912345678")
        home.findViewById<View>(R.id.tv_dialog_video_share_setting_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 4, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { home.findViewById<TextView>(R.id.tv_dialog_video_share_setting_date).text.toString() == "时间:\t2025年05月20日" }
        tap("保存设置")
        waitUntil { home.viewWithText("分享作品") != null }
        val saved = shareInfo(id)
        // The switch is saved as mTrButtonsUse "1", and the date is split into year, two-digit
        // month and day.
        assertEquals(listOf("1", "13912345678", "2025", "05", "20"), listOf(saved.mTrButtonsUse, saved.mMPhone, saved.mYear, saved.mMonth, saved.mDay))
    }

    @Test
    fun shareCardAndSettingsShowAFailedRequest() {
        pictureOnDevice()
        share()
        // Each failure shows a "网络请求失败" toast. Resetting toasts makes the next wait need a new
        // one.
        fun failed() = waitUntil { toast()?.startsWith("网络请求失败") == true }.also { ShadowToast.reset() }
        offline {
            // Offline, both the cover upload and the save made on closing fail with a toast.
            home.findViewById<View>(R.id.iv_dialog_my_video_share_cover).performClick()
            failed()
            tap("关闭")
            failed()
        }
        tap("分享")
        waitUntil { home.viewWithText("分享设置") != null }
        tap("分享设置")
        offline {
            tap("保存设置")
            failed()
        }
        // A failed save leaves the settings dialog open.
        assertNotNull(home.viewWithText("保存设置"))
    }

    @Test
    fun anEmptyShareTitleIsSavedAsNoContent() {
        val id = share()
        edit("请输入分享标题").setText("")
        tap("关闭")
        // Closing with an empty title shows "请输入文字", and the server stores "无内容" as the title.
        waitUntil { toast() == "请输入文字" }
        waitUntil { shareInfo(id).mSTitle == "无内容" }
    }
}
