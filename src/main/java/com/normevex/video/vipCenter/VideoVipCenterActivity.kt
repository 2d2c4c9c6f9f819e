/*
 * Drives a membership centre screen with a personal tab and a business tab. Both tab fragments are
 * added once to the same container, and switching tabs only shows one and hides the other. Each
 * tab switch also swaps the top banner, recolours the two selector backgrounds and rewrites the
 * bottom terms text. That text carries a clickable span that opens a web page. Observed user info
 * fills in the avatar, the membership badge and the display name.
 */
package com.normevex.video.vipCenter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.core.view.forEachIndexed
import coil.load
import coil.transform.CircleCropTransformation
import com.h5.normevex.base.MyBaseTitleActivity
import com.normevex.video.R
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.CommActivityVipCenterBinding
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toClickSpan

class VideoVipCenterActivity :
    MyBaseTitleActivity<MyBaseViewModel, CommActivityVipCenterBinding>() {

    // 个人 Fragment
    private val mPersonFragment by lazy(LazyThreadSafetyMode.NONE) {
        VideoPersonFragment()
    }

    // 企业 Fragment
    private val mBussesFragment by lazy(LazyThreadSafetyMode.NONE) {
        VideoBussesFragment()
    }

    // 顶部背景图列表
    private val mTopImageList by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.vip_center_top_image_01,
            R.drawable.vip_center_top_image_02
        )
    }

    // 协议提示文字
    private val mVipTypeStringList by lazy(LazyThreadSafetyMode.NONE) {
        // Entries 0 and 1 belong to the personal tab and entry 2 to the business tab. Each entry
        // contains a 《…》 title that setBottomTipsText turns into a link.
        arrayOf(
            "1、开通前请仔细阅读会员权益；\n" +
                    "2、赠送卡券激活的作品，仅限本人账号使用，不支持转赠；\n" +
                    "3、支付表示您已同意《购买协议》，不支持退款，如遇网站故障可联系客服退款。",
            "1、开通前请仔细阅读会员权益；\n" +
                    "2、赠送卡券激活的作品，仅限本人账号使用，不支持转赠；\n" +
                    "3、支付表示您已同意《购买协议》，不支持退款，如遇网站故障可联系客服退款。",
            "1、开通前请仔细阅读会员权益，或联系客服咨询；\n" +
                    "2、支付表示您已同意《购买协议》，不支持退款，如遇网站故障可联系客服退款。"
        )
    }

    // 个人必看已读
    var mPersonIndex: Int = 0
        set(value) {
            // Every assignment re-renders the tips immediately, not only when the personal tab is
            // next selected.
            field = value
            setBottomTipsText(mVipTypeStringList[field])
        }

    override fun initView() {
        setTopBar()

        // Both fragments share one container and stay attached. The business one starts hidden, so
        // the personal tab is the initial state, matching tips entry 0 below.
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.fcv_vip_center_benefit_container, mPersonFragment)
                add(R.id.fcv_vip_center_benefit_container, mBussesFragment)
                hide(mBussesFragment)
            }
            .commit()

        // The child's position doubles as the tab type, so child 0 selects personal and child 1
        // selects business.
        mViewBinding.linearLayoutCompat3.forEachIndexed { index, v ->
            v.setClick {
                changeFragment(index)
                changeTypeSelector(index)
            }
        }

        setBottomTipsText(mVipTypeStringList[0])
    }

    override fun initData() {

    }

    override fun initNeedRefreshData() {


    }

    override fun startObserver() {
        mDataManage.userInfoData.observe(this) {
            // Null emissions are ignored and leave the previous values on screen.
            if (null != it) {
                if (!it.mWxHeadimgurl.isNullOrBlank()) {
                    // The remote avatar is circle-cropped and sized from 77 dp. When the URL is
                    // null or blank, the launcher icon is shown instead.
                    mViewBinding.tvVipCenterUserAvatar.load(it.mWxHeadimgurl) {
                        transformations(CircleCropTransformation())
                        size(77f.getDp().toInt())
                    }
                } else {
                    mViewBinding.tvVipCenterUserAvatar.load(R.mipmap.ic_launcher) {
                        transformations(CircleCropTransformation())
                    }
                }
                // The badge choice runs as follows: mAppVip "0" gives the normal badge. Any other
                // value with an empty or null mMerCode gives the "always" badge, and otherwise the
                // user-type badge.
                if (it.mAppVip == "0") { // 普通用户
                    mViewBinding.tvVipCenterUserVipSubtitle.load(R.drawable.new_user_info_normal)
                } else {
                    if (it.mMerCode.isNullOrEmpty()) {
                        mViewBinding.tvVipCenterUserVipSubtitle.load(R.drawable.new_user_info_always)
                    } else {
                        mViewBinding.tvVipCenterUserVipSubtitle.load(R.drawable.new_user_info_user_type)
                    }
                }
                // An empty account falls back to the nickname.
                mViewBinding.tvVipCenterUserName.text = if (it.mAccount.isEmpty()) {
                    it.mNickname
                } else {
                    it.mAccount
                }
            }
        }
    }

    override fun initOnClick() {

    }

    /**
     * 修改类型选择器选中状态
     */
    private fun changeTypeSelector(type: Int) {
        // 必看内容
        setBottomTipsText(
            if (type == 0) mVipTypeStringList[mPersonIndex]
            else mVipTypeStringList[2]
        )

        // Type 0 gives the first banner and type 1 the second.
        mViewBinding.ivVipCenterBannerTop.load(mTopImageList[type])

        mViewBinding.tvVipCenterPersonVip.shapeDrawableBuilder.run {
            // The selected tab gets a white fill and the other gets the alternate colour. The
            // builder must write back via intoBackground for the change to show.
            setSolidColor(if (type == 0) Color.WHITE else Color.parseColor("#FAF7F7"))
            intoBackground()
        }

        mViewBinding.tvVipCenterBussesVip.shapeDrawableBuilder.run {
            setSolidColor(if (type == 1) Color.WHITE else Color.parseColor("#FAF7F7"))
            intoBackground()
        }
    }

    /**
     * 修改 Fragment
     */
    private fun changeFragment(type: Int) {
        supportFragmentManager.beginTransaction()
            .apply {
                // With type 0, the personal fragment is shown and the business one is hidden. With
                // type 1, the reverse happens.
                show(if (type == 0) mPersonFragment else mBussesFragment)
                hide(if (type == 1) mPersonFragment else mBussesFragment)
            }
            .commit()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setBottomTipsText(string: String) {
        // LinkMovementMethod is needed for the click span to receive taps.
        mViewBinding.textView39.movementMethod = LinkMovementMethod.getInstance()
        // The span runs from the index of 《 to one past the index of 》, so it covers the bracketed
        // title. Tapping it starts WebViewActivity with a fixed page.
        mViewBinding.textView39.text = string.toClickSpan(
            string.indexOf("《")..string.indexOf("》") + 1,
            Color.parseColor("#4DACEC")
        ) {
            mContext.startActivity(
                WebViewActivity.newInstance(
                    mContext,
                    "https://app.vendor.example/h5app/setting/boot_gm.jsp",
                    ""
                )
            )
        }
    }

}
