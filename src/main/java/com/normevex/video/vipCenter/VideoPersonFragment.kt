/*
 * Builds the personal VIP purchase page, where the user picks between two VIP types and can start
 * a purchase. initView fills a fixed row of ten video benefit images and preselects the first
 * type. The two type clicks swap the selection, price image, benefit count, grid contents and the
 * mAppid string. The buy click passes the current mAppid to the view model, and startObserver
 * reacts to the pay result string.
 */
package com.normevex.video.vipCenter

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import coil.load
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.CommFragmentPersonVipContentBinding
import com.normevex.video.vipCenter.viewModel.VipCenterBuyVipViewModel
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getScreenWidth
import com.brivolio.kotlinExt.gone
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.visiable

class VideoPersonFragment: MyBaseFragment<VipCenterBuyVipViewModel, CommFragmentPersonVipContentBinding>() {

    /**
     * Index 0 is the image for type 01 and index 1 is the image for type 02. Each image is shown
     * by its selected state.
     */
    private val mVipTypeImage by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.person_all_time_vip_selector,
            R.drawable.video_person_one_time_vip_selector
        )
    }
    /**
     * Has ten images, which matches the "10项" label set when type 01 is chosen.
     */
    private val mVideoBenefitImage by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.vip_center_video_benfit_001,
            R.drawable.vip_center_video_benfit_002,
            R.drawable.vip_center_video_benfit_003,
            R.drawable.vip_center_video_benfit_004,
            R.drawable.vip_center_video_benfit_005,
            R.drawable.vip_center_video_benfit_006,
            R.drawable.vip_center_video_benfit_007,
            R.drawable.vip_center_video_benfit_008,
            R.drawable.vip_center_video_benfit_009,
            R.drawable.vip_center_video_benfit_010,
        )
    }
    /**
     * Has nine images, which matches the "9项" label set for type 02. They are added to the grid
     * only while type 02 is selected.
     */
    private val mInvitationSingleBenefitImage by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.vip_center_invitation_single_benfit_001,
            R.drawable.vip_center_invitation_single_benfit_002,
            R.drawable.vip_center_invitation_single_benfit_003,
            R.drawable.vip_center_invitation_single_benfit_004,
            R.drawable.vip_center_invitation_single_benfit_005,
            R.drawable.vip_center_invitation_single_benfit_006,
            R.drawable.vip_center_invitation_single_benfit_007,
            R.drawable.vip_center_invitation_single_benfit_008,
            R.drawable.vip_center_invitation_single_benfit_009,
        )
    }
    /**
     * Starts with the type 01 value, so buying before any type click uses the value that matches
     * the preselected type 01.
     */
    private var mAppid = "payappv5"     //支付ID

    override fun initView() {
        addItemToVideoImage()
        // The row of video images is filled once here and is never cleared. Type clicks change
        // only the grid.
        mViewBinding.ivPersonVipType01.setImageResource(mVipTypeImage[0])
        mViewBinding.ivPersonVipType01.isSelected = true
        mViewBinding.ivPersonVipType02.setImageResource(mVipTypeImage[1])
    }

    /**
     * 添加视频权益
     */
    private fun addItemToVideoImage() {
        mVideoBenefitImage.forEach {
            val tempView = ImageView(mContext)
            tempView.adjustViewBounds = true
            tempView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Fixed width with adjustViewBounds, so the height follows each image's aspect
                // ratio.
                width = 125f.getDp().toInt()
            }

            tempView.load(it)
            mViewBinding.llPersonVipContentPrivilege02.addView(tempView)
        }
    }

    /**
     * 添加邀请权益
     */
    private fun addItemToInvitationSingleImage() {
        mInvitationSingleBenefitImage.forEach {
            val tempView = ImageView(mContext)
            tempView.layoutParams = GridLayout.LayoutParams().apply {
                setGravity(Gravity.FILL_HORIZONTAL)
                // Three columns share the screen width minus a 27dp margin. For example, if 27dp
                // gives 81px on a 1080px screen, each column is (1080 - 81) / 3 = 333px.
                width =
                    (mContext.getScreenWidth() - 27f.getDp()
                        .toInt()) / 3
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED)
                // Weight 1 on the row spec lets rows stretch evenly. UNDEFINED lets GridLayout
                // place each image in the next free cell.
                rowSpec= GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
            tempView.load(it)
            mViewBinding.glPersonVipContentPrivilege.addView(tempView)
        }
    }

    override fun initNeedRefreshData() {
    }

    override fun startObserver() {
        super.startObserver()
        // An empty value is skipped. After a non-empty result is handled, the value is cleared,
        // whether the purchase succeeded or failed.
        mMyAndroidViewModel.mPayResult.observe(this) {
            if (it.isNotEmpty()) {
                if (it == "成功") {
                    // On success, user info is refreshed before the host activity is finished.
                    mViewModel.refreshUserInfo()
                    ToastUtils.show("购买成功")
                    (mContext as AppCompatActivity).finish()
                } else {
                    ToastUtils.show("购买失败")
                }
                mMyAndroidViewModel.mPayResult.clear()
            }
        }
    }

    override fun initOnClick() {
        //购买个人VIP
        mViewBinding.imageView.setClick {
            // Sends whichever value the last type click stored.
            mViewModel.getWeChatPayMsg(mAppid)
        }

        //购买个人VIP特权对比
        mViewBinding.textView5.setClick {
            mContext.startActivity(Intent(mContext,PersonVipBenefitComparedActivity::class.java))
        }

        //个人终身VIP
        mViewBinding.ivPersonVipType01.setClick {
            (mContext as VideoVipCenterActivity).mPersonIndex = 0
            // Assumes the host is VideoVipCenterActivity, because the cast above would fail for
            // any other host.
            mViewBinding.ivPersonVipType01.isSelected = true
            mViewBinding.ivPersonVipType02.isSelected = false
            mViewBinding.group.visiable()
            mViewBinding.shapeTextView4.text = "视频权益·10项"
            // Removing the grid images hides the type 02 benefits. The ten-item row stays as it
            // is.
            mViewBinding.glPersonVipContentPrivilege.removeAllViews()

            mViewBinding.imageView.load(R.drawable.invitation_person_all_time_price_ic)
            mAppid = "payappv5"
        }

        //个人单次VIP
        mViewBinding.ivPersonVipType02.setClick {
            (mContext as VideoVipCenterActivity).mPersonIndex = 1
            mViewBinding.ivPersonVipType02.isSelected = true
            mViewBinding.ivPersonVipType01.isSelected = false
            mViewBinding.group.gone()
            mViewBinding.shapeTextView4.text = "视频权益·9项"
            mViewBinding.imageView.load(R.drawable.video_person_one_time_price_ic)
            // Clearing the grid before adding images keeps repeated taps from stacking duplicates,
            // so the grid always holds nine images.
            mViewBinding.glPersonVipContentPrivilege.removeAllViews()
            addItemToInvitationSingleImage()
            mAppid = "payappvip01"
        }
    }

    override fun initData() {
    }

}
