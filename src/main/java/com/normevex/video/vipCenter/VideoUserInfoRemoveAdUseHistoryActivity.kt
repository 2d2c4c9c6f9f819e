/*
 * Shows a user's coupon balance in a list header, with the history of coupon changes as the list
 * rows below it. initView inflates the header and attaches it, together with an empty view, to the
 * adapter. startObserver then sends the view model's mOrderQueryList into the rows, and the
 * mUserInfo LiveData into the header text, avatar and account. initData loads the history once,
 * while initNeedRefreshData reloads both the user info and the history.
 */
package com.normevex.video.vipCenter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.base.MyBaseTitleActivity
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRemoveAdBean
import com.normevex.video.R
import com.normevex.video.WherePay
import com.normevex.video.bean.UserInfo
import com.normevex.video.databinding.CommRecycleViewBinding
import com.normevex.video.databinding.HeadRemoveAdCouponsBinding
import com.normevex.video.dialog.ExchangeJuanDialog
import com.normevex.video.vipCenter.viewModel.VideoUserInfoRemoveAdUseHistoryViewModel
import com.brivolio.kotlinExt.invisiable
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import org.koin.android.ext.android.getKoinScope

class VideoUserInfoRemoveAdUseHistoryActivity : MyBaseTitleActivity<VideoUserInfoRemoveAdUseHistoryViewModel, CommRecycleViewBinding>() {
    /**
     * Created on first use without synchronization.
     */
    private val mAdapter: Adapter by lazy(LazyThreadSafetyMode.NONE) {
        Adapter()
    }

    lateinit var mHeadBinding: HeadRemoveAdCouponsBinding

    /**
     * Resolved from the activity's Koin scope when the activity is constructed, so the header
     * shows whatever this instance emits.
     */
    val mUserInfo: MutableLiveData<UserInfo> = getKoinScope().get()

    override fun startObserver() {
        mViewModel.mOrderQueryList.observe(this) {
            // Each emission replaces every row, and the rows are copied into a mutable list
            // because setNewInstance takes one.
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
        mUserInfo.observe(this) { userInfo ->

            val builder = SpannableStringBuilder()
                .append("剩余纯享券")
            var color=Color.parseColor("#C33131")
            var colorSpan = ForegroundColorSpan(color)
            var countStart = builder.length
            // The displayed total is the sum of both counts; for example "3" and "2" give 5. If
            // either field is not a decimal integer string, parseInt throws inside the observer.
            val couponCount =
                java.lang.Integer.parseInt(userInfo.mAdTimes) + java.lang.Integer.parseInt(userInfo.mRMAdTime)
            builder.append(couponCount.toString())
            // The red span covers only the digits of the total, from countStart to the current
            // end; a total of 12 spans two characters.
            builder.setSpan(colorSpan, countStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("张")

            val sizeSpan = RelativeSizeSpan(0.9f) // 0.9表示90%
            val sizeStart = builder.length
            var color2=Color.parseColor("#999999")
            var colorSpan2 = ForegroundColorSpan(color2)
            // The grey and 90% spans both start at sizeStart, so they cover exactly the bracketed
            // breakdown.
            builder.append("（请柬券"+userInfo.mAdTimes+"张，视频券"+userInfo.mRMAdTime+"张）")
            builder.setSpan(colorSpan2, sizeStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(sizeSpan, sizeStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            mHeadBinding.tvHeadRemoveAdSurplus.text = SpannedString(builder)
            // The listener is set again on every emission, so the dialog always receives the
            // counts from the latest user info.
            mHeadBinding.tvHeadRemoveAdSend.setClick {
                XPopup.Builder(mContext)
                    .setPopupCallback(object : SimpleCallback() {
                        // User info is refreshed whenever the dialog closes, whatever happened
                        // inside it.
                        override fun beforeDismiss(popupView: BasePopupView?) {
                            super.beforeDismiss(popupView)
                            mViewModel.refreshUserInfo()
                        }
                    })
                    .asCustom(ExchangeJuanDialog(mContext, userInfo.mAdTimes, userInfo.mRMAdTime,lifecycleScope))
                    .show()
            }

            // 授主头像
            if (userInfo.mWxHeadimgurl?.isNotEmpty() == true) {
                // A null or empty URL falls back to the launcher icon, and both cases are
                // circle-cropped.
                mHeadBinding.ivQueryOrderFreeJuanHead.load(userInfo.mWxHeadimgurl) {
                    transformations(CircleCropTransformation())
                }
            } else {
                mHeadBinding.ivQueryOrderFreeJuanHead.load(R.mipmap.ic_launcher) {
                    transformations(CircleCropTransformation())
                }
            }

            mHeadBinding.tvHeadRemoveAdAccount.text = userInfo.mAccount
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so this screen is the pay origin again after returning from another
        // screen such as the VIP center.
        mPayFrom = WherePay.FROM_USER_COUPON_COUNT

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when this activity is destroyed, not when it is merely paused.
        mPayFrom = null
    }

    override fun initView() {
        statusBarOnly {
            color = Color.WHITE
            fitWindow = true
            light = true
        }

        mViewBinding.barCommRecycleTitle.setTitle("纯享视频劵")

        mViewBinding.rvComm.adapter = mAdapter
        mViewBinding.rvComm.layoutManager = LinearLayoutManager(mContext)


        // Passing false leaves attaching to the adapter header. mHeadBinding must be set before
        // mUserInfo emits, or the lateinit access throws.
        mHeadBinding = HeadRemoveAdCouponsBinding.inflate(layoutInflater, mViewBinding.root, false)
        // invisiable, not gone, so the view keeps its layout space.
        mHeadBinding.ivQueryOrderFreeJuan.invisiable()

        // Opens VideoVipCenterActivity, and the counts are reloaded by initNeedRefreshData rather
        // than from a result.
        mHeadBinding.tvHeadRemoveAdBuy.setClick {
            mContext.startActivity(Intent(mContext, VideoVipCenterActivity::class.java))
        }
        //addHeader
        mAdapter.setHeaderView(mHeadBinding.root)
        mAdapter.setEmptyView(R.layout.comm_empty)
        // Keeps the header visible when there are no rows, so the balance still shows above the
        // empty layout.
        mAdapter.headerWithEmptyEnable = true
    }

    override fun initData() {
        mViewModel.getOrderList()
    }

    override fun initNeedRefreshData() {
        mViewModel.refreshUserInfo()
        // Both are reloaded because a purchase or exchange can change the balance and the history.
        mViewModel.getOrderList()
    }

    override fun initOnClick() {
    }

    class Adapter : BaseQuickAdapter<getVideoRemoveAdBean.Row, BaseViewHolder>(R.layout.item_remove_ad){
        override fun convert(holder: BaseViewHolder, item: getVideoRemoveAdBean.Row) {
            holder.setText(R.id.tv_item_remove_ad_title, item.mAddWay)
                .setText(R.id.tv_item_remove_ad_create_time, "时间:${item.mDateCreate}")
                .setText(R.id.tv_item_remove_ad_change, "${if (item.mTimesChange > 0) "+" else ""}${item.mTimesChange}")
                .setText(R.id.tv_item_remove_ad_lost, "剩余${item.mReleaseTimes}张视频券")
        }
    }
}
