/*
 * Exercises the VIP centre, WeChat payment, benefit comparison, the recycle bin, coupon exchange
 * and the order list. NATIVE graphics lets images decode to real pixels, so the checks can compare
 * colours, and the tall screen qualifier gives a tall layout. A payment is completed by the test
 * marking the order paid on the server and then delivering WeChat's pay answer to the app, in that
 * order. phone holds the number of the user each test creates, and user reads the signed-in user
 * from the app's live data.
 */
package com.normevex.video

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normevex.customView.textView.ClickChangeStateTextView
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.vipCenter.BussesVipBenefitComparedActivity
import com.normevex.video.vipCenter.PersonVipBenefitComparedActivity
import com.normevex.video.vipCenter.VideoUserInfoOrderQueryActivity
import com.normevex.video.vipCenter.VideoUserInfoRecycleBinActivity
import com.normevex.video.vipCenter.VideoUserInfoRemoveAdUseHistoryActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.normevex.video.webViewModule.WebViewActivity
import com.normevex.video.wxapi.WXPayEntryActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mm.opensdk.modelpay.PayResp
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class VipTest : SignInTest() {
    private var phone = ""
    /**
     * The !! fails the test if no user is signed in.
     */
    private val user get() = dataManage().userInfoData.value!!

    /**
     * Each call creates and signs in a new user before the centre starts, so its state begins
     * fresh.
     */
    private fun vipCentre(): VideoVipCenterActivity {
        phone = newUser().first
        return start(VideoVipCenterActivity::class.java).get()
    }

    /** Waits until Coil has put this drawable resource into the view (told apart by its colour). */
    private fun ImageView.waitFor(res: Int) {
        // The resource's centre pixel as decoded; the view's image is recognised by the same
        // pixel.
        val want = BitmapFactory.decodeResource(resources, res).let { it.getPixel(it.width / 2, it.height / 2) }
        // While Coil crossfades the drawable is a CrossfadeDrawable, whose end is the new image;
        // otherwise it is compared directly.
        waitUntil { drawable?.let { ((it as? CrossfadeDrawable)?.end ?: it) as? BitmapDrawable }?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == want }
    }

    /** WeChat's answer to a payment, delivered to the app's pay entry as WeChat delivers it. */
    private fun payAnswer(errCode: Int) {
        val content = "weixin://sendresp"
        // PayResp.toBundle writes errCode into the extras under the SDK's keys.
        val intent = Intent(app, WXPayEntryActivity::class.java).putExtras(Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", WECHAT)
            // the checksum the SDK recomputes from content, version and package
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, WECHAT))
        // Starting the pay entry with this intent delivers the answer to the app.
        start(WXPayEntryActivity::class.java, intent)
    }

    @Test
    fun vipCentreShowsTheUserAndSwapsTabs() {
        val vip = vipCentre()
        assertEquals(phone, vip.findViewById<TextView>(R.id.tv_vip_center_user_name).text.toString())
        vip.findViewById<ImageView>(R.id.tv_vip_center_user_avatar).waitFor(R.mipmap.ic_launcher)
        vip.findViewById<ImageView>(R.id.tv_vip_center_user_vip_subtitle).waitFor(R.drawable.new_user_info_normal)
        val person = vip.findViewById<View>(R.id.iv_personVip_type_01)
        // Switching to the business tab hides the personal plans and shows the business buy
        // button.
        vip.tap("商家VIP")
        waitUntil { !person.isShown }
        assertNotNull(vip.findViewById<View>(R.id.iv_busses_vip_center_buy).takeIf { it.isShown })
        vip.findViewById<ImageView>(R.id.iv_vip_center_banner_top).waitFor(R.drawable.vip_center_top_image_02)
        val notice = vip.findViewById<TextView>(R.id.textView39)
        // The notice text differs between the two tabs, and only its start is compared.
        assertTrue(notice.text.startsWith("1、开通前请仔细阅读会员权益，或联系客服咨询"))
        vip.tap("个人VIP")
        waitUntil { person.isShown }
        vip.findViewById<ImageView>(R.id.iv_vip_center_banner_top).waitFor(R.drawable.vip_center_top_image_01)
        assertTrue(notice.text.startsWith("1、开通前请仔细阅读会员权益；"))
        (notice.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(notice) }
        // The span in the personal notice opens the purchase agreement in a WebViewActivity.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://app.vendor.example/h5app/setting/boot_gm.jsp", page.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun buyingPersonalVipPaysThroughWeChatAndRefreshesTheUser() {
        val vip = vipCentre()
        // Plan 02 shows nine benefit items.
        vip.findViewById<View>(R.id.iv_personVip_type_02).performClick()
        assertEquals("视频权益·9项", vip.findViewById<TextView>(R.id.shapeTextView4).text.toString())
        assertEquals(9, vip.findViewById<android.view.ViewGroup>(R.id.gl_person_vip_content_privilege).childCount)
        vip.findViewById<ImageView>(R.id.imageView).waitFor(R.drawable.video_person_one_time_price_ic)
        vip.findViewById<View>(R.id.iv_personVip_type_01).performClick()
        // Plan 01's label says ten items while its grid has no children.
        assertEquals("视频权益·10项", vip.findViewById<TextView>(R.id.shapeTextView4).text.toString())
        assertEquals(0, vip.findViewById<android.view.ViewGroup>(R.id.gl_person_vip_content_privilege).childCount)
        vip.findViewById<ImageView>(R.id.imageView).waitFor(R.drawable.invitation_person_all_time_price_ic)
        installWeChat()
        // WeChat names its pay screen to the SDK in its manifest
        shadowOf(app.packageManager).getInternalMutablePackageInfo(WECHAT).applicationInfo!!.metaData =
            Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
        // Tapping the price image places an order for the chosen plan.
        vip.findViewById<View>(R.id.imageView).performClick()
        // the order from the billing stand-in goes to WeChat; only the test's own call pays it
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The prepay id that was sent to WeChat is the server's order id.
        val order = shadowOf(app).peekNextStartedActivity().getStringExtra("_wxapi_payreq_prepayid")
        assertEquals(5, sentToWeChat())
        // markPaid returns true when it finds the order for this user.
        assertTrue(server.markPaid(phone, order))
        // errCode 0 is a success answer, which shows the toast and finishes the centre.
        payAnswer(0)
        waitUntil { toast() == "购买成功" }
        assertTrue(vip.isFinishing)
        // The app refreshes the user, which now has mAppVip "1".
        waitUntil { user.mAppVip == "1" }
    }

    @Test
    fun aFailedPaymentSaysSoAndTheUserStaysUnpaid() {
        val vip = vipCentre()
        vip.findViewById<View>(R.id.imageView).performClick()
        // -2 is a failure answer: a toast, the centre stays open, and the server still reports
        // "0".
        payAnswer(-2)
        waitUntil { toast() == "购买失败" }
        assertFalse(vip.isFinishing)
        assertEquals("0", runBlocking { api().refreshUserInfo() }.data.mAppVip)
    }

    @Test
    fun personalBenefitsCompare() {
        val vip = vipCentre()
        vip.tap("特权对比 >")
        val compare = next<PersonVipBenefitComparedActivity>(vip)
        compare.findViewById<ImageView>(R.id.iv_person_vip_benefit_compares_content).waitFor(R.drawable.person_video_vip_benefit_compared_ic)
    }

    @Test
    fun businessVipComparesBenefitsPlaysTheSampleAndShowsTheServiceCard() {
        val vip = vipCentre()
        vip.tap("商家VIP")
        val benefits = vip.findViewById<android.view.ViewGroup>(R.id.ll_person_vip_content_privilege_01)
        // The third benefit opens the comparison with title 3 selected and the banner on page 3.
        benefits.getChildAt(2).performClick()
        val compare = next<BussesVipBenefitComparedActivity>(vip)
        val titles = compare.findViewById<android.view.ViewGroup>(R.id.csl_busses_vip_benefit_compared_title)
        // Indices of the selected titles among the first ten.
        fun selected() = (0 until 10).filter { (titles.getChildAt(it) as ClickChangeStateTextView).isSelect }
        val banner = compare.findViewById<Banner<*, *>>(R.id.banner_bussess_vip_benefit)
        // The banner loops, so the pager position is shifted by one: position 4 gives (4 - 1 + 10)
        // % 10 = 3, and position 0 gives 9.
        fun page() = (banner.viewPager2.currentItem - 1 + 10) % 10
        assertEquals(listOf(3), selected())
        assertEquals(3, page())
        compare.tap("小程序")
        // The smooth scroll needs time on the clock before the page settles.
        idleFor(1000)
        assertEquals(4, page())
        assertEquals(listOf(4), selected())
        // Two pages ahead by swiping, from 4 to 6; the selected title follows the banner.
        banner.viewPager2.setCurrentItem(banner.viewPager2.currentItem + 2, true)
        idleFor(1000)
        assertEquals(6, page())
        assertEquals(listOf(6), selected())
        compare.findViewById<View>(R.id.iv_busses_vip_benefit_call_kefu).performClick()
        waitUntil { compare.viewWithText("联系客服") != null }

        // The sample player belongs to the centre screen still open behind the comparison.
        val player = vip.findViewById<StandardGSYVideoPlayer>(R.id.video_busses_vip_content)
        player.startButton.performClick()
        assertTrue(GSYVideoManager.instance().isPlaying && GSYVideoManager.instance().playUrl!!.endsWith(".mp4"))
        vip.findViewById<View>(R.id.iv_busses_vip_center_buy).performClick()
        waitUntil { vip.viewWithText("联系客服") != null }
    }

    private val RecyclerView.rows get() = (adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun recycleBinRestoresAndDeletesForever() {
        // Two works are made from two templates; deleting them moves both into the bin.
        val (p, ids) = newUser("t05", "t11")
        phone = p
        runBlocking { ids.forEach { api().deleteVideo(it) } }
        val bin = start(VideoUserInfoRecycleBinActivity::class.java).get()
        val rv = bin.findViewById<RecyclerView>(R.id.rv_comm)
        waitUntil { rv.rows.size == 2 }
        assertNotNull(bin.viewWithText("星空穹顶·巨幕壁纸"))
        // Restoring the first row brings back ids[0], and the bin keeps one.
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_item_recycle_recycle_book).performClick()
        waitUntil { toast() == "恢复成功" && rv.rows.size == 1 }
        assertEquals(listOf(ids[0]), runBlocking { api().getAllMyList(0) }.data.mRows.map { it.mMovieIdS })
        // Deleting forever asks for confirmation, and confirming empties the bin on screen and on
        // the server.
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_item_recycle_always_delete).performClick()
        assertNotNull(bin.viewWithText("作品一旦删除，将无法找回，确定永久删除？"))
        bin.tap("确定")
        waitUntil { bin.viewWithText("暂时没有数据哦～") != null }
        assertTrue(runBlocking { api().getVideoDeleteBinList() }.data.mRows.isEmpty())
    }

    @Test
    fun recycleBinTipClosesAndStaysClosed() {
        // Closing the tip is stored, so a new bin screen also comes up without it.
        newUser()
        val bin = start(VideoUserInfoRecycleBinActivity::class.java).get()
        bin.tap("回收站中的作品将于90天后自动删除")
        assertNull(bin.viewWithText("回收站中的作品将于90天后自动删除"))
        val again = start(VideoUserInfoRecycleBinActivity::class.java).get()
        assertNull(again.viewWithText("回收站中的作品将于90天后自动删除"))
    }

    @Test
    fun restoringPastTheFreeLimitOffersTheWorksListOrTheVipCentre() {
        // Five works, one of them then deleted and a sixth made: five are live, so restoring the
        // one in the bin would make six.
        val (_, ids) = newUser("t05", "t05", "t05", "t05", "t05")
        runBlocking { api().deleteVideo(ids[0]); api().createMVVideo("t05") }
        val bin = start(VideoUserInfoRecycleBinActivity::class.java).get()
        val rv = bin.findViewById<RecyclerView>(R.id.rv_comm)
        waitUntil { rv.rows.size == 1 }
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_item_recycle_recycle_book).performClick()
        // Past the free limit, the restore offers buying or managing works.
        waitUntil { bin.viewWithText("免费用户只能创建5份作品") != null }
        bin.tap("购买视频")
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A second restore attempt is used to reach the other choice.
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_item_recycle_recycle_book).performClick()
        waitUntil { bin.viewWithText("作品管理") != null }
        bin.tap("作品管理")
        val home = next<HomeMainActivity>(bin)
        // Works management opens home on its page at index 1.
        assertEquals(1, home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2_home_main_activity).currentItem)
    }

    @Test
    fun couponsShowTheBalanceExchangeOnTheServerAndListTheRecords() {
        phone = newUser().first
        val controller = start(VideoUserInfoRemoveAdUseHistoryActivity::class.java)
        val coupons = controller.get()
        val balance = coupons.findViewById<TextView>(R.id.tv_head_remove_ad_surplus)
        // A new user starts with two coupons, one of each kind.
        waitUntil { balance.text.toString() == "剩余纯享券2张（请柬券1张，视频券1张）" }
        coupons.tap("兑换")
        assertNotNull(coupons.viewWithText("视频券兑换为请柬券"))
        coupons.tap("确认兑换")
        // Converting one moves it from the first kind to the second, so the total stays 2.
        waitUntil { balance.text.toString() == "剩余纯享券2张（请柬券0张，视频券2张）" }
        assertEquals("转换成功", toast())
        // Pausing and resuming reloads the records, which now list the conversion with +1.
        controller.pause().resume()
        waitUntil { coupons.viewWithText("请柬券兑换为视频券") != null }
        assertNotNull(coupons.viewWithText("+1"))
        assertNotNull(coupons.viewWithText("剩余2张视频券"))
        coupons.tap("购买")
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExchangeFromAnEmptyKindIsRefused() {
        newUser()
        // The first kind is converted beforehand, so it is empty when the screen opens.
        runBlocking { api().exChangeJuan("1") }
        val coupons = start(VideoUserInfoRemoveAdUseHistoryActivity::class.java).get()
        waitUntil { coupons.viewWithText("剩余纯享券2张（请柬券0张，视频券2张）") != null }
        coupons.tap("兑换")
        coupons.tap("确认兑换")
        // Converting from the empty kind is refused with a toast, and the server's mAdTimes still
        // reads "0".
        assertEquals("暂无请柬劵", toast())
        assertEquals("0", runBlocking { api().refreshUserInfo() }.data.mAdTimes)
        coupons.tap("视频券兑换为请柬券")
        // With the network off, converting the other way fails with a network error toast.
        offline {
            coupons.tap("确认兑换")
            waitUntil { toast()!!.startsWith("网络请求失败") }
        }
    }

    @Test
    fun ordersListTimeProductAndPrice() {
        phone = newUser().first
        // This call creates an order for the user, which markPaid then marks as paid.
        runBlocking { api().getWeChatKey("", user.mToken, "payappv5") }
        assertTrue(server.markPaid(phone))
        val orders = start(VideoUserInfoOrderQueryActivity::class.java).get()
        waitUntil { orders.viewWithText("终身会员") != null }
        assertNotNull(orders.viewWithText("¥199.00"))
        // The order row shows its time as year-month-day and hours:minutes:seconds.
        assertTrue(orders.texts().any { it.matches(Regex("时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })
    }
}
