/*
 * Drives template search end to end on real activities: the search screen builds a key, the result
 * screen lists what the server returns for it, and a result card opens a preview dialog that can
 * make, collect or share. Answers arrive asynchronously, so each check waits on the list adapter's
 * data or on a view appearing rather than sleeping a fixed time. The top-level helpers are also
 * used by other test classes. A key reaches the result screen either through the search screen or
 * through MyApplication.mVideoSearchKeyBean, which has to be set before the result screen starts.
 */
package com.normevex.video

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normevex.customView.textView.ClickChangeStateTextView
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.login.LoginActivity
import com.normevex.video.search.SearchConditionActivity
import com.normevex.video.search.SearchResultActivity
import com.normevex.video.vipCenter.VideoUserInfoCollectionActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A finger's tap: the view itself or the nearest clickable parent takes the click. */
internal fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.isClickable }.performClick()

/** Scrolls to row [i] of a list and taps it once it is laid out. */
internal fun AppTest.tapRow(rv: RecyclerView, i: Int) {
    // scrollToPosition only asks for a scroll; the row's holder exists only after a layout pass,
    // so the click has to wait for it.
    rv.scrollToPosition(i)
    waitUntil { idleFor(20); rv.findViewHolderForAdapterPosition(i) != null } // frames come as the clock moves
    // The !! holds because the wait above ends only once this same lookup returns a holder.
    rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}

/** The rows a list shows, once the server's answer has arrived. */
@Suppress("UNCHECKED_CAST")
internal fun <T> AppTest.rows(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

/**
 * Extends SignInTest so the tests that make or collect can sign a user in first; tests that never
 * call signIn run as a guest.
 */
class SearchTest : SignInTest() {
    /**
     * Names are read from the adapter's data rather than from views, so rows that are not laid out
     * yet still count.
     */
    private fun SearchResultActivity.names(): List<String> =
        rows<getVideoMuBanBean.Row>(findViewById(R.id.rv_video_search_result)).map { it.mMubanNameCh }

    /**
     * Passes only on an exact, ordered match with nothing extra, so rows left over from an earlier
     * query also make it keep waiting.
     */
    private fun SearchResultActivity.await(vararg names: String) {
        waitUntil { names() == names.toList() }
    }

    /**
     * Every child of the history container is cast to TextView; the list keeps the container's
     * child order, which the tests compare with the order the keys were searched in.
     */
    private fun SearchConditionActivity.history() = findViewById<ViewGroup>(R.id.ll_search_template_02).let { l ->
        (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * The card index is an adapter position, so it does not have to be on screen yet.
     */
    private fun SearchResultActivity.tapCard(i: Int) = tapRow(findViewById(R.id.rv_video_search_result), i)

    /** The results for "信笺" as the search screen leaves them, with the first card's preview open. */
    private fun previewOfT01(): SearchResultActivity {
        // The result screen reads this global key when it starts, so it is set first; for this key
        // only one template comes back, which makes card 0 that template.
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody("信笺")
        val result = start(SearchResultActivity::class.java).get()
        result.await("时光信笺·婚礼预告")
        result.tapCard(0)
        // The preview counts as open once a view with this text exists.
        waitUntil { result.viewWithText("立即制作") != null }
        return result
    }

    /**
     * A typed key produces the server's results, is shown back on the result screen, and is stored
     * as a history row that repeats the same query when tapped.
     */
    @Test
    fun typedKeyShowsServerResultsAndHistoryRowReopensThem() {
        // The server's answer for this key, in its order; the same array is checked again after
        // the history row is used.
        val wedding = arrayOf("时光信笺·婚礼预告", "竖屏请柬·婚礼预告", "倒计时·快闪开场", "花期·唯美相册", "金色殿堂·巨幕壁纸")
        val search = start(SearchConditionActivity::class.java).get()
        search.findViewById<EditText>(R.id.et_search_template_key).setText("婚礼")
        search.viewWithText("搜索")!!.tap()
        val result = next<SearchResultActivity>(search)
        result.await(*wedding)
        assertEquals("婚礼", result.findViewById<TextView>(R.id.tv_video_search_result_key).text.toString())

        // A newly started search screen reads the stored history, so the key typed above is its
        // only row.
        val again = start(SearchConditionActivity::class.java).get()
        assertEquals(listOf("婚礼"), again.history())
        again.viewWithText("婚礼")!!.tap()
        next<SearchResultActivity>(again).await(*wedding)
    }

    /**
     * A label chip searches without any typed text, and the keyboard's search action is recorded
     * in history the same way the button is.
     */
    @Test
    fun labelsAndKeyboardBuildTheirQueries() {
        val search = start(SearchConditionActivity::class.java).get()
        search.viewWithText("毕业")!!.tap()
        val result = next<SearchResultActivity>(search)
        result.await("青春纪念册·毕业回忆", "竖屏毕业季·毕业回忆")
        assertEquals("毕业", result.findViewById<TextView>(R.id.tv_video_search_result_key).text.toString())
        // The label also preselects the type tab with the matching text on the result screen.
        assertTrue((result.viewWithText("毕业回忆") as ClickChangeStateTextView).isSelect)

        val keyboard = start(SearchConditionActivity::class.java).get()
        // onEditorAction with IME_ACTION_SEARCH is what the keyboard's search key sends, so no
        // button is tapped here.
        keyboard.findViewById<EditText>(R.id.et_search_template_key).apply { setText("宝宝") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        next<SearchResultActivity>(keyboard).await("成长日记·宝宝视频", "周岁快乐·宝宝视频")
        assertEquals(listOf("毕业", "宝宝"), start(SearchConditionActivity::class.java).get().history()) // the keyboard's search is kept too
    }

    /**
     * With the field empty, tapping search only shows a toast; a null nextStartedActivity shows
     * that no screen was opened.
     */
    @Test
    fun emptyKeyIsRefused() {
        val search = start(SearchConditionActivity::class.java).get()
        search.viewWithText("搜索")!!.tap()
        assertEquals("请输入要搜索的关键词", toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun historyKeepsTenAndDeleteAllAsksFirst() {
        // Eleven different labels, each tapped on its own new search screen, one more than the
        // history keeps.
        val labels = listOf("崽崽", "快闪", "开场", "暖场", "求婚", "毕业", "片头", "生日", "儿童", "抖音", "节日祝福")
        labels.forEach { start(SearchConditionActivity::class.java).get().viewWithText(it)!!.tap() }
        val search = start(SearchConditionActivity::class.java).get()
        // The history is capped at ten, so one of the eleven keys has been dropped.
        assertEquals(10, search.history().size)
        search.viewWithText("清空")!!.tap()
        // The !! fails the test if the confirmation question is not shown before anything is
        // deleted.
        search.viewWithText("是否删除所有的搜索历史记录")!!
        search.viewWithText("确认")!!.tap()
        assertEquals(emptyList<String>(), search.history())
        // A new screen shows no history either, so the clearing was stored and not only removed
        // from the view.
        assertEquals(emptyList<String>(), start(SearchConditionActivity::class.java).get().history())
    }

    /**
     * The home entry opens results with no key; the list pages in at its end, and tapping the key
     * field goes back to the search screen.
     */
    @Test
    fun resultsFromHomeLoadMoreAtTheEndAndKeyGoesBack() {
        val home = start(HomeMainActivity::class.java).get()
        home.findViewById<View>(R.id.tv_home_main_top_all).tap()
        // Home can start other activities as well, so started intents are drained until the result
        // screen's turns up, and that intent is used to build the screen.
        val result = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className == SearchResultActivity::class.java.name }
            .let { Robolectric.buildActivity(SearchResultActivity::class.java, it).setup().get() }
        // The first page holds 20 templates.
        waitUntil { result.names().size == 20 }
        val rv = result.findViewById<RecyclerView>(R.id.rv_video_search_result)
        assertEquals(2, (rv.layoutManager as StaggeredGridLayoutManager).spanCount)
        rv.scrollToPosition(19) // to the end: the next page comes
        // The next page brings one more row, giving 21, and that row is placed last.
        waitUntil { result.names().size == 21 }
        assertEquals("中秋团圆·节日祝福", result.names().last())
        // Tapping the key field finishes the result screen and starts the search screen instead of
        // editing the key in place.
        result.findViewById<View>(R.id.tv_video_search_result_key).tap()
        assertTrue(result.isFinishing)
        assertEquals(SearchConditionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsAndWeddingChipsChangeTheType() {
        // An empty condition body carries no key, so only the tabs and chips narrow the list.
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
        val result = start(SearchResultActivity::class.java).get()
        result.viewWithText("毕业回忆")!!.tap()
        result.await("青春纪念册·毕业回忆", "竖屏毕业季·毕业回忆")
        result.viewWithText("婚礼")!!.tap()
        // The 婚礼 tab shows 12 templates; a chip inside it then narrows them to one.
        waitUntil { result.names().size == 12 }
        result.viewWithText("浪漫求婚")!!.tap()
        result.await("星河·浪漫求婚")
    }

    @Test
    fun filterPanelNarrowsAndResetUndoes() {
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
        val result = start(SearchResultActivity::class.java).get()
        waitUntil { result.names().size == 20 }
        // Opens the filter panel, taps each option once it has appeared, then confirms; each call
        // reopens the panel, so options are chosen through the panel's own views every time.
        fun filter(vararg options: String) {
            result.findViewById<View>(R.id.iv_video_search_result_screen).tap()
            // The options are waited for one by one because the panel's views appear after it
            // opens.
            options.forEach { o -> waitUntil { result.viewWithText(o) != null }; result.viewWithText(o)!!.tap() }
            result.findViewById<View>(R.id.tv_dialog_video_search_condition_ensure).tap()
        }
        // 竖版 with 1分钟 leaves two templates; choosing 横版 afterwards gives one, without a reset in
        // between.
        filter("竖版", "1分钟")
        result.await("文字快闪·开场视频", "新春快乐·节日祝福")
        filter("横版")
        result.await("倒计时·快闪开场")
        result.findViewById<View>(R.id.iv_video_search_result_screen).tap()
        // Reset followed by confirm brings back the unfiltered 20.
        result.findViewById<View>(R.id.tv_dialog_video_search_condition_reset).tap()
        result.findViewById<View>(R.id.tv_dialog_video_search_condition_ensure).tap()
        waitUntil { result.names().size == 20 }
        filter("竖版")
        // 竖版 on its own yields 8 templates.
        waitUntil { result.names().size == 8 }
        // The clear button outside the panel also removes the filters, so the full 20 return.
        result.findViewById<View>(R.id.btn_video_search_result_clear).tap()
        waitUntil { result.names().size == 20 }
    }

    /**
     * The preview shows the template's details and plays its video; making creates a work on the
     * server, starts the editor with that work, and closes the result screen.
     */
    @Test
    fun previewShowsTemplateAndMakeOpensEditor() {
        // Making needs a signed-in user, so one is signed in before the preview opens.
        signIn("13900000001")
        val result = previewOfT01()
        assertEquals("时光信笺·婚礼预告", result.findViewById<TextView>(R.id.tv_dialog_video_preview_title).text.toString())
        // assertNotNull takes the text as its message, so a failure names the line that is
        // missing.
        listOf("视频时长:02:36", "可替换图片:24", "可更改文字:3处 点击查看", "歌曲名:Marry You").forEach { assertNotNull(it, result.viewWithText(it)) }
        assertEquals("${server.url}/files/preview/t01.mp4", GSYVideoManager.instance().playUrl)
        // The count line carries exactly one ClickableSpan; clicking it shows the changeable
        // texts, which the next assertion finds as a single line.
        val texts = result.viewWithText("可更改文字:3处 点击查看") as TextView
        (texts.text as Spanned).getSpans(0, texts.text.length, ClickableSpan::class.java).single().onClick(texts)
        assertNotNull(result.viewWithText("【0】王小明&李小红【1】2024年10月1日【2】幸福大酒店"))

        result.findViewById<View>(R.id.ll_dialog_video_preview_ensure).tap()
        // Making calls the server before the editor starts, so the test waits for the start
        // instead of reading it at once.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditVideoActivity::class.java.name, editor.component!!.className)
        assertEquals("时光信笺·婚礼预告", editor.getStringExtra("EDIT_VIDEO_TITLE"))
        // The user now has exactly one work, and its ids are the ones the editor was handed.
        val made = runBlocking { api().getAllMyList(1) }.data!!.mRows.single()
        assertEquals(made.mMovieIdS, editor.getStringExtra("EDIT_VIDEO_IDS"))
        assertTrue(result.isFinishing)
    }

    /**
     * A guest's collect tap leads to login; the share sheet copies the link, sends to WeChat with
     * the right scene once WeChat is installed, and hands QQ shares to the QQ SDK.
     */
    @Test
    fun guestCollectGoesToLoginAndShareSheetCopiesLink() {
        app.initTencentShare() // as after the privacy consent at first start
        val result = previewOfT01()
        result.findViewById<View>(R.id.iv_dialog_video_preview_collection).tap()
        // Draining the whole queue means a LoginActivity anywhere among the started intents
        // counts.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component!!.className == LoginActivity::class.java.name } }

        result.findViewById<View>(R.id.iv_dialog_video_preview_share).tap()
        result.viewWithText("复制链接")!!.tap()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("${server.url}/page/mv/t01", clip)
        assertEquals("复制分享链接成功", toast())
        // The WeChat choices are tried only after WeChat is installed on the device.
        installWeChat()
        // Each label is paired with the scene number its request to WeChat has to carry.
        for ((label, scene) in listOf("微信好友" to 0, "朋友圈" to 1)) {
            result.findViewById<View>(R.id.iv_dialog_video_preview_share).tap()
            result.viewWithText(label)!!.tap()
            waitUntil { shadowOf(app).peekNextStartedActivity() != null } // after the cover has loaded for the thumbnail
            val sent = shadowOf(app).peekNextStartedActivity()
            assertEquals(2, sentToWeChat())
            // The default of -1 makes a request with no scene extra fail this check.
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        }
        result.findViewById<View>(R.id.iv_dialog_video_preview_share).tap()
        result.viewWithText("QQ")!!.tap()
        assertEquals("分享失败：未安装QQ，无法分享", toast()) // the QQ share reached the SDK
    }

    /**
     * Five works already exist for this user, so making a sixth hits the free limit and the dialog
     * offers buying instead.
     */
    @Test
    fun makeOverTheFreeLimitOffersWorksOrVipCentre() {
        signIn("13900000002")
        runBlocking { repeat(5) { api().createMVVideo("t02") } }
        val result = previewOfT01()
        result.findViewById<View>(R.id.ll_dialog_video_preview_ensure).tap()
        waitUntil { result.viewWithText("免费用户只能创建5份作品") != null }
        result.viewWithText("购买视频")!!.tap()
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * A template collected from its preview shows in the collection list; uncollecting it from the
     * list's own preview and reloading empties the list.
     */
    @Test
    fun collectionListsCollectedTemplatesAndReloadsAfterPreview() {
        signIn("13900000003")
        previewOfT01().findViewById<View>(R.id.iv_dialog_video_preview_collection).tap()
        // Collecting is confirmed on the server, which is polled until the flag reads "1".
        waitUntil { runBlocking { api().getVideoIsCollection("t01") }.data.toString() == "1" }

        val collection = start(VideoUserInfoCollectionActivity::class.java).get()
        val list = collection.findViewById<RecyclerView>(R.id.rv_comm)
        waitUntil { rows<getVideoMuBanBean.Row>(list).map { it.mMubanNameCh } == listOf("时光信笺·婚礼预告") }
        tapRow(list, 0)
        waitUntil { collection.viewWithText("立即制作") != null }
        collection.findViewById<View>(R.id.iv_dialog_video_preview_collection).tap() // collected, so this uncollects
        waitUntil { runBlocking { api().getVideoIsCollection("t01") }.data.toString() == "0" }
        // Tapping imageView15 makes the collection list reload, and after the uncollect the
        // reloaded list is expected to be empty.
        collection.findViewById<View>(R.id.imageView15).tap()
        waitUntil { rows<getVideoMuBanBean.Row>(list).isEmpty() }
    }
}
