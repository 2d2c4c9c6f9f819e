/*
 * Drives the home screen end to end under Robolectric against the test server. Each test starts
 * HomeMainActivity, waits for its recommend list to fill, then taps views and checks what follows:
 * screens and intents, clipboard contents, toasts and content-resolver inserts. The top-level
 * helpers extend AppTest so other tests can reuse them. They take started intents off
 * Robolectric's single queue, wait for text before clicking it, and read the bitmap Coil placed in
 * an ImageView. Started intents come off that queue in order, so tests clear it before a tap whose
 * target they then assert. MyApplication.mVideoSearchKeyBean is static and is shared by home and
 * search, so the search checks read it after each tap.
 */
package com.normevex.video

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import coil.drawable.CrossfadeDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.normevex.customView.textView.ClickChangeStyleTextView
import com.normevex.customView.viewGroup.MyClickStyleShapeLineaLayout
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.home.HomeOtherStyleFragment
import com.normevex.video.home.HomeRecommendFragment
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.search.SearchConditionActivity
import com.normevex.video.search.SearchResultActivity
import com.normevex.video.setting.SettingMainActivity
import com.normevex.video.vipCenter.VideoUserInfoCollectionActivity
import com.normevex.video.vipCenter.VideoUserInfoOrderQueryActivity
import com.normevex.video.vipCenter.VideoUserInfoRecycleBinActivity
import com.normevex.video.vipCenter.VideoUserInfoRemoveAdUseHistoryActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the WeChat SDK last handed to the WeChat app, waited for. */
internal fun AppTest.weChatRequest(): Bundle {
    var sent: Intent? = null
    // generateSequence drains every queued started intent and keeps only the last one whose
    // package is WeChat's. Earlier or unrelated intents are consumed and lost. The condition is
    // retried until such an intent exists.
    waitUntil { sent = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.packageName == "com.tencent.mm" }; sent != null }
    // The `!!` holds because the wait only ends once sent is non-null. The extras are the bundle
    // the SDK filled, which SendMessageToWX.Req can read back.
    return sent!!.extras!!
}

/** A person's tap on the text [text], once it is on screen. */
internal fun AppTest.tapText(activity: Activity, text: String) {
    // idleFor(20) runs pending looper work on every try, so layout and posted callbacks can add
    // the text before the next look. The click is made only after the view exists.
    waitUntil { idleFor(20); activity.viewWithText(text) != null }
    activity.viewWithText(text)!!.performClick()
}

/** The user agreed to the privacy terms (as on the first start), which sets up the QQ SDK. */
internal fun AppTest.agreePrivacy() {
    // Stores the agreement flag under the key the app reads, then runs the app's Tencent share
    // setup.
    MMKV.defaultMMKV().encode("SAVA_READ_PRIVACY", true)
    app.initTencentShare()
}

/**
 * Waits until any activity start is queued, then takes the oldest one off the queue. Each call
 * returns the next one, so starts left over from earlier taps must be cleared first or they are
 * returned instead.
 */
internal fun AppTest.startedNext(): Intent {
    waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity
}

/** The picture the view shows, once Coil has loaded it (through its crossfade). */
internal fun ImageView.coilBitmap() = (((drawable as? CrossfadeDrawable)?.end ?: drawable) as? BitmapDrawable)?.bitmap

/**
 * Compares only the centre pixel of the loaded bitmap with that of the resource decoded through
 * the view's resources. For example, a 100x100 image is sampled at (50, 50). It returns false
 * while Coil has produced no bitmap, which lets it sit inside a wait loop.
 */
internal fun ImageView.shows(res: Int): Boolean {
    val shown = coilBitmap() ?: return false
    val own = BitmapFactory.decodeResource(resources, res)
    return shown.getPixel(shown.width / 2, shown.height / 2) == own.getPixel(own.width / 2, own.height / 2)
}

/**
 * Home screen tests. They use the test server, sign-in and WeChat helpers inherited from
 * SignInTest, and each test builds its own HomeMainActivity.
 */
class HomeTest : SignInTest() {
    /**
     * Starts the home screen and blocks until the recommend list holds eight rows. The
     * section(0..6) reads below depend on those rows being bound.
     */
    private fun home(): HomeMainActivity = start(HomeMainActivity::class.java).get().also { h ->
        waitUntil { h.findViewById<RecyclerView>(R.id.rv_fragment_home_main)?.adapter?.itemCount == 8 }
    }

    /**
     * Page index of the main ViewPager2; the bottom-tab taps in the tests move it, for example to
     * 2 for 我的 and 0 for 模板.
     */
    private val Activity.tab get() = findViewById<ViewPager2>(R.id.vp2_home_main_activity).currentItem

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the `!!`
     * fails the test at once if row i is off screen.
     */
    private fun Activity.section(i: Int) =
        (findViewById<RecyclerView>(R.id.rv_fragment_home_main).findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup)

    /**
     * The horizontal card list inside section i.
     */
    private fun Activity.cards(i: Int) = section(i).findViewById<RecyclerView>(R.id.rv_item_video_home_recommend)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun shellOpensTabsForAUserAndShowsWorksAfterAVideoIsMade() { // a guest's way to login: LoginTest
        // A guest goes through LoginTest; here a signed-up user is present before the home screen
        // starts.
        newUser()
        val controller = start(HomeMainActivity::class.java)
        val h = controller.get()
        tapText(h, "我的")
        assertEquals(2, h.tab)
        tapText(h, "模板")
        assertEquals(0, h.tab)
        // Picking a card needs the eight recommend rows, as in home().
        waitUntil { h.findViewById<RecyclerView>(R.id.rv_fragment_home_main).adapter?.itemCount == 8 }
        // The first card of the first section opens the preview dialog, whose ensure button starts
        // the editor.
        h.cards(0).getChildAt(0).performClick()
        waitUntil { h.findViewById<View>(R.id.ll_dialog_video_preview_ensure) != null }
        h.findViewById<View>(R.id.ll_dialog_video_preview_ensure).performClick()
        val editor = startedNext()
        assertEquals(EditVideoActivity::class.java.name, editor.component!!.className)
        // Only the prefix of the template ids handed to the editor is checked.
        assertTrue(editor.getStringExtra("EDIT_VIDEO_IDS")!!.startsWith("mv"))
        controller.pause().stop().restart().start().resume() // back from the editor
        // Coming back through the full restart lifecycle leaves the works tab showing at index 1,
        // not the templates tab the editor was opened from.
        assertEquals(1, h.tab)
    }

    @Test
    fun recommendedSectionsShowTheServersTemplatesAndRefresh() {
        val h = home()
        // Titles of the seven sections, in server order, read one row at a time through
        // section(i).
        assertEquals(
            listOf("热门推荐 小红书爆款", "每周上新 新款尝鲜", "竖版视频 微信分享，视频请柬", "快闪开场 婚礼仪式开始，嗨爆现场",
                "唯美相册 婚礼迎宾循环播放", "宝宝视频 记录宝宝成长，留住回忆", "巨幕壁纸 动态背景，婚礼迎宾环节"),
            (0 until 7).map { h.section(it).text(R.id.tv_item_item_video_home_recommend_title) })
        // Layout params are in pixels, so the expected sizes are scaled by density and truncated.
        // At density 2.0, 169x95 dp gives 338x190, and toInt drops any fraction, as the layout's
        // own conversion is expected to.
        val dp = app.resources.displayMetrics.density
        // Section 0 shows landscape cards, and its first card carries the template name, photo
        // count and duration.
        val landscape = h.cards(0).getChildAt(0)
        assertEquals(listOf("时光信笺·婚礼预告", "24张", "02:36"), listOf(R.id.tv_item_item_video_home_recommend,
            R.id.tv_item_item_video_home_recommend_photo_number, R.id.tv_item_item_video_home_recommend_time).map { landscape.text(it) })
        landscape.findViewById<View>(R.id.iv_item_item_video_home_recommend).layoutParams.run {
            assertEquals((169 * dp).toInt() to (95 * dp).toInt(), width to height)
        }
        // Section 2, the portrait section, uses tall 97x169 dp covers instead of the wide ones.
        val portrait = h.cards(2).getChildAt(0)
        assertEquals("竖屏请柬·婚礼预告", portrait.text(R.id.tv_item_item_video_home_recommend))
        portrait.findViewById<View>(R.id.iv_item_item_video_home_recommend).layoutParams.run {
            assertEquals((97 * dp).toInt() to (169 * dp).toInt(), width to height)
        }
        // The cover counts as loaded once Coil's drawable, or the end of its crossfade, holds a
        // bitmap.
        waitUntil { landscape.findViewById<ImageView>(R.id.iv_item_item_video_home_recommend).coilBitmap() != null }

        // The fragment sits in a child fragment manager of a top-level fragment. single() fails if
        // there is none or more than one.
        val recommend = h.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeRecommendFragment>().single()
        // The previous LiveData value is kept so the identity check (!==) notices a newly posted
        // value, even one with equal contents.
        val before = recommend.mViewModel.mVideoRecommendData.value
        val refresh = h.findViewById<SmartRefreshLayout>(R.id.srl_comm_refresh)
        refresh.autoRefresh() // as a pull down does
        // The refresh counts as done only when new data has been posted and the layout has
        // returned to its idle None state.
        waitUntil { idleFor(50); recommend.mViewModel.mVideoRecommendData.value !== before && refresh.state == RefreshState.None }
    }

    @Test
    fun categoryIconsMoreAndSearchOpenTheirSearchAndTheTopBarsFollowTheScroll() {
        val h = home()
        // A search key is preset so the category tap can be checked for which fields it
        // overwrites.
        MyApplication.mVideoSearchKeyBean.mSearchKey = "周岁"
        // Child 9 of the icon grid must read 宝宝视频. The text is asserted before the click, so a
        // reordered grid fails here.
        h.findViewById<ViewGroup>(R.id.gl_banner_content).getChildAt(9).run { assertEquals("宝宝视频", (this as TextView).text); performClick() }
        /** The templates the results screen the app opened lists, once they arrive. */
        fun results(): List<getVideoMuBanBean.Row> {
            // Each results() call consumes the next started intent, so it must follow exactly one
            // tap that opens a search.
            val search = startedNext()
            assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
            // Robolectric only records the started intent, so the results screen is built here
            // from it and set up to resume.
            val list = Robolectric.buildActivity(SearchResultActivity::class.java, search).setup().get().findViewById<RecyclerView>(R.id.rv_video_search_result)
            waitUntil { rows<getVideoMuBanBean.Row>(list).isNotEmpty() }
            return rows(list)
        }
        // The icon tap keeps the preset key 周岁, so only the one baby template that matches it
        // comes back.
        assertEquals(listOf("周岁快乐·宝宝视频"), results().map { it.mMubanNameCh })
        assertEquals("宝宝视频" to "周岁", MyApplication.mVideoSearchKeyBean.run { mSearchType to mSearchKey }) // only the type changed

        // Section 5's 更多 link clears the key and sets the type, so both baby templates are listed.
        h.section(5).findViewById<View>(R.id.tv_item_item_video_home_recommend_more).performClick()
        assertEquals(setOf("成长日记·宝宝视频", "周岁快乐·宝宝视频"), results().map { it.mMubanNameCh }.toSet())
        assertEquals("宝宝视频" to "", MyApplication.mVideoSearchKeyBean.run { mSearchType to mSearchKey })
        // a section's title word and 全部视频 find the server's templates for them, past the six home shows
        h.section(0).findViewById<View>(R.id.tv_item_item_video_home_recommend_more).performClick()
        // Section 0's link lists its templates by id, in the order the server returns them.
        assertEquals(listOf("t01", "t02", "t04", "t05", "t08", "t12", "t15", "t17"), results().map { it.mMovieIdS }) // the recommended ones
        h.findViewById<ViewGroup>(R.id.gl_banner_content).getChildAt(11).run { assertEquals("全部视频", (this as TextView).text); performClick() }
        assertEquals(20, results().size) // the first page of all 21
        // The search icon opens the condition screen rather than the results.
        h.findViewById<View>(R.id.iv_first_search).performClick()
        assertEquals(SearchConditionActivity::class.java.name, startedNext().component!!.className)

        val scroll = h.findViewById<View>(R.id.sv_home_recommend)
        val top = h.findViewById<View>(R.id.ll_style_container)
        val sticky = h.findViewById<View>(R.id.ll_second_search)
        // At 150 px of scroll the top bar turns white and the sticky search row appears. Scrolling
        // back to 0 undoes both.
        scroll.scrollTo(0, 150)
        assertEquals(android.graphics.Color.WHITE, (top.background as android.graphics.drawable.ColorDrawable).color)
        assertTrue(WindowInsetsControllerCompat(h.window, h.window.decorView).isAppearanceLightStatusBars) // dark icons on the white bar
        assertEquals(View.VISIBLE, sticky.visibility)
        scroll.scrollTo(0, 0)
        assertEquals(android.graphics.Color.TRANSPARENT, (top.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(View.GONE, sticky.visibility)
    }

    @Test
    fun tabRowSelectsItsDefaultTabAsTheInflaterAddsItAndTakesOnlyTabs() {
        // Children are added with explicit layout params, the way inflation adds them.
        val row = MyClickStyleShapeLineaLayout(app)
        repeat(2) { row.addView(ClickChangeStyleTextView(app), LinearLayout.LayoutParams(0, 0)) }
        // The first tab added is selected and the second is not.
        assertEquals(listOf(true, false), row.children.map { (it as ClickChangeStyleTextView).isSelect }.toList())
        // A plain TextView is refused with IllegalArgumentException; the row takes only tab views.
        assertThrows(IllegalArgumentException::class.java) { row.addView(TextView(app), LinearLayout.LayoutParams(0, 0)) }
    }

    @Test
    fun categoryTabsListTheirTemplatesAndOpenThePreview() {
        val h = home()
        // The third item of the top style row selects page 2 of the content ViewPager.
        h.findViewById<ViewGroup>(R.id.ll_home_recommend_top_style_choice).getChildAt(2).performClick()
        assertEquals(2, h.findViewById<ViewPager>(R.id.vp_home_content_main).currentItem)
        // Finds a category page by its SEARCH_TYPE argument; the page with no type (null) is the
        // catch-all wedding page. first() throws if no page matches.
        fun page(type: String?) = h.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeOtherStyleFragment>().first { it.requireArguments().getString("SEARCH_TYPE") == type }
        val baby = page("宝宝视频").requireView().findViewById<RecyclerView>(R.id.rv_comm)
        waitUntil { rows<getVideoMuBanBean.Row>(baby).isNotEmpty() }
        assertEquals(setOf("成长日记·宝宝视频", "周岁快乐·宝宝视频"), rows<getVideoMuBanBean.Row>(baby).map { it.mMubanNameCh }.toSet())
        // Tapping a template opens the preview dialog, whose title ends with the page's category.
        baby.getChildAt(0).performClick()
        waitUntil { h.findViewById<View>(R.id.tv_dialog_video_preview_title) != null }
        assertTrue(h.findViewById<TextView>(R.id.tv_dialog_video_preview_title).text.endsWith("宝宝视频"))

        val wedding = page(null).requireView().findViewById<RecyclerView>(R.id.rv_comm) // all wedding types, one page of them
        waitUntil { rows<getVideoMuBanBean.Row>(wedding).isNotEmpty() }
        // Page 1 of the wedding search is fetched straight from the API, to compare its ids and
        // order with what the page shows.
        val all = runBlocking { api().searchVideoList("", "hunli", "", "", "", 1) }.data
        assertEquals(all.mRows.map { it.mMovieIdS }, rows<getVideoMuBanBean.Row>(wedding).map { it.mMovieIdS })
        // Page 1 holds everything, so load-more has stopped at End and no second page is asked
        // for.
        assertEquals(1 to LoadMoreStatus.End, all.mPageNo to (wedding.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus)
    }

    @Test
    fun meShowsTheServersProfileAndOpensItsScreens() {
        val phone = newUser().first
        // A count of 2 can only come from the server, so seeing it shows the me tab reads the
        // server's profile rather than the stored user.
        runBlocking { api().exChangeJuan("1") } // the server now holds 2 video coupons, the stored user 1
        val h = home()
        tapText(h, "我的")
        waitUntil { h.viewWithText("2张") != null }
        assertEquals(phone, h.findViewById<TextView>(R.id.tv_video_user_info_name).text.toString())
        // The badge image must show the new_user_info_normal resource, judged by its centre pixel.
        waitUntil { h.findViewById<ImageView>(R.id.shapeTextView2).shows(R.drawable.new_user_info_normal) }
        waitUntil { h.findViewById<ImageView>(R.id.iv_video_user_info_photo).drawable != null }

        // Starts from earlier setup are cleared, so each startedNext below returns the screen its
        // own tap opened.
        shadowOf(app).clearNextStartedActivities()
        val opens = mapOf(
            "交易查询" to VideoUserInfoOrderQueryActivity::class.java, "视频纯享券" to VideoUserInfoRemoveAdUseHistoryActivity::class.java,
            "我的收藏" to VideoUserInfoCollectionActivity::class.java, "回收站" to VideoUserInfoRecycleBinActivity::class.java,
            "会员中心" to VideoVipCenterActivity::class.java)
        opens.forEach { (row, screen) ->
            tapText(h, row)
            // The row name is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(row, screen.name, startedNext().component!!.className)
        }
        (h.findViewById<ViewGroup>(R.id.comm_top_bar).getChildAt(2)).performClick()
        assertEquals(SettingMainActivity::class.java.name, startedNext().component!!.className)
        tapText(h, "五星好评")
        // The rating row sends a market view intent for this app's own package.
        startedNext().run { assertEquals(Intent.ACTION_VIEW to "market://details?id=${app.packageName}", action to dataString) }
    }

    @Test
    fun serviceCardGoesToWeChatOrTheGallery() {
        // The fake WeChat install lets the SDK send to it instead of treating WeChat as missing.
        installWeChat()
        val h = home()
        h.findViewById<View>(R.id.iv_content_main_call_customer).performClick()
        waitUntil { h.findViewById<View>(R.id.iv_dialog_call_share_wechat) != null }
        h.findViewById<View>(R.id.iv_dialog_call_share_wechat).performClick()
        val sent = SendMessageToWX.Req(weChatRequest())
        val image = (sent.message.mediaObject as WXImageObject).imageData
        // The server's 300x300 card is sent to WeChat as image bytes; they decode to its width.
        assertEquals(300, BitmapFactory.decodeByteArray(image, 0, image.size).width) // the server's 300x300 card
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene)

        h.onBackPressed() // closes the card
        // After a sign-up, the service card is also reachable from the me tab.
        newUser()
        tapText(h, "我的")
        tapText(h, "联系客服")
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // this waits for the dialog to actually display.
        waitUntil { h.findViewById<View>(R.id.iv_dialog_call_save_code)?.isShown == true }
        // Old toasts are dropped, so the wait can only pass on the toast from this save.
        ShadowToast.reset()
        h.findViewById<View>(R.id.iv_dialog_call_save_code).performClick()
        waitUntil { toast() == "保存成功" }
        // Exactly one image was inserted, and it went into the shared images collection under the
        // app's relative path.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to "Pictures/lexiang", saved.uri to saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun shareTheAppToWeChatCopyAndQQ() {
        installWeChat()
        // The privacy agreement has to be set before the QQ options can be exercised.
        agreePrivacy()
        newUser()
        val h = home()
        tapText(h, "我的")
        // The share sheet closes after each choice, so every option reopens it first.
        fun share(option: String) {
            tapText(h, "分享好友")
            tapText(h, option)
        }
        share("微信好友")
        SendMessageToWX.Req(weChatRequest()).run {
            assertEquals("https://www.lexiang.example/atoapp.jsp", (message.mediaObject as WXWebpageObject).webpageUrl)
            assertEquals("乐享APP下载" to SendMessageToWX.Req.WXSceneSession, message.title to scene)
            assertTrue(message.thumbData.isNotEmpty())
        }
        share("朋友圈")
        // The moments option sends to the timeline scene instead of a chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req(weChatRequest()).scene)
        share("复制链接")
        assertEquals("http://www.lexiang.example/atoapp.jsp", (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        share("QQ")
        // QQ is not installed under Robolectric, so both QQ options end in the same failure toast.
        waitUntil { toast() == "分享失败：未安装QQ，无法分享" }
        // The reset matters because the second toast has the same text as the first; without it
        // the next wait would pass at once.
        ShadowToast.reset()
        share("QQ空间")
        waitUntil { toast() == "分享失败：未安装QQ，无法分享" }
    }
}

