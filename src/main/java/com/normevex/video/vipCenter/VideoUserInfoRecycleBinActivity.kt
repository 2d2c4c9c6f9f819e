/*
 * Shows the user's deleted video works in a list and lets each row be permanently deleted or
 * restored. The list loads through the view model when the page starts. Row icon clicks go to the
 * view model, and its LiveData results come back through the observers registered in
 * startObserver. A delete result removes one row, a restore result reloads the list, and a failure
 * state opens a dialog offering the works list or the VIP purchase page. A red banner is shown
 * while a shared view-model flag allows it.
 */
package com.normevex.video.vipCenter

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.base.MyBaseTitleActivity
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRecycleBinBean
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.databinding.CommRecycleViewBinding
import com.normevex.video.dialog.VideoEnsureTipsDialog
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.WherePay
import com.normevex.video.vipCenter.viewModel.VideoUserInfoRecycleBinViewModel
import com.last_coffee.liubaselib.httpUtils.ActionFailState
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

/**
 *此类:视频作品回收站页面
 */
class VideoUserInfoRecycleBinActivity :
    MyBaseTitleActivity<VideoUserInfoRecycleBinViewModel, CommRecycleViewBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     */
    private val mAdapter: Adapter by lazy(LazyThreadSafetyMode.NONE) { Adapter() }
    /**
     * The banner is built on first access, which happens in initView only while
     * showVideoRecycleBinTips is true; its 40dp height is filled by the text's 11dp vertical
     * margins.
     */
    private val mRecycleTipsView: LinearLayout by lazy {
        LinearLayout(mContext).apply {
            setBackgroundColor(Color.parseColor("#FFE0E0"))
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                40f.getDp().toInt()
            )
            gravity = Gravity.CENTER_VERTICAL

            val horMargin = 17f.getDp().toInt()
            val verMargin = 11f.getDp().toInt()
            addView(
                TextView(mContext).apply {
                    text = "回收站中的作品将于90天后自动删除"
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTextColor(Color.parseColor("#E68282"))
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(horMargin, verMargin, horMargin, verMargin)
                    }
                    // setCompoundDrawables does not set bounds itself, so the close icon appears
                    // only if the returned drawable already has them.
                    setCompoundDrawables(
                        null,
                        null,
                        mContext.getResDrawable(R.drawable.comm_recycle_bin_close_tips_ic),
                        null
                    )
                }
            )
            // A click anywhere on the banner, not just the icon, clears the shared flag so later
            // visits skip it, and detaches it from the root.
            setClick {
                mMyAndroidViewModel.showVideoRecycleBinTips = false
                mViewBinding.root.removeView(this)
            }
        }
    }

    override fun startObserver() {
        // The emitted value is the adapter position that initOnClick passed to alwaysDeleteBook,
        // so only that row is removed without reloading.
        mViewModel.mDeleteResultData.observe(this) {
            mAdapter.removeAt(it)
        }
        // A restore refetches the whole list instead of removing one row, so the restored work
        // drops out when the new data arrives.
        mViewModel.mRestoreResultData.observe(this) {
            ToastUtils.show("恢复成功")
            mViewModel.getRecycleBinList()
        }
        mViewModel.mStateLiveData.observe(this) {
            // Only failure states open the dialog, using the state's message or an empty one.
            // Cancel sets sNeedToVideoList and opens HomeMainActivity with
            // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance. Confirm
            // records mPayFrom as FROM_RECYCLE_BIN before opening VideoVipCenterActivity.
            if (it is ActionFailState) {
                XPopup.Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext,
                            title = "温馨提示",
                            it.message ?: "",
                            cancelString = "作品管理",
                            ensureString = "购买视频",
                            showRightClose = true,
                            cancelBlock = {
                                mMyAndroidViewModel.sNeedToVideoList = true
                                val intent = Intent(mContext, HomeMainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                mContext.startActivity(intent)
                            },
                            block = {
                                mPayFrom = WherePay.FROM_RECYCLE_BIN
                                mContext.startActivity(
                                    Intent(
                                        mContext,
                                        VideoVipCenterActivity::class.java
                                    )
                                )
                            }
                        )
                    )
                    .show()
            }
        }
        // The adapter list is replaced with a mutable copy of mRows; an empty result shows the
        // comm_empty layout.
        mViewModel.mRecycleData.observe(this) {
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
    }

    override fun initView() {
        statusBarOnly {
            color = Color.WHITE
            fitWindow = true
            light = true
        }
        mViewBinding.barCommRecycleTitle.setTitle("回收站")
        mViewBinding.rvComm.adapter = mAdapter
        mViewBinding.rvComm.layoutManager = LinearLayoutManager(mContext)
        mAdapter.setEmptyView(R.layout.comm_empty)

        if (mMyAndroidViewModel.showVideoRecycleBinTips) {
            // Index 1 puts the banner right after the root's first child rather than at the top.
            mViewBinding.root.addView(mRecycleTipsView, 1)
        }
    }

    override fun initData() {
        mViewModel.getRecycleBinList()
    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The id and position are read inside the confirm callback, so the row is looked
                // up when the user confirms, not when the icon is tapped.
                R.id.iv_item_recycle_always_delete -> {
                    XPopup.Builder(mContext)
                        .asConfirm(
                            "温馨提示",
                            "作品一旦删除，将无法找回，确定永久删除？"
                        ) {
                            mViewModel.alwaysDeleteBook(
                                mAdapter.data[position].mMovieIdS,
                                position
                            )
                        }
                        .show()
                }

                // Restore runs at once, with no confirmation step.
                R.id.iv_item_recycle_recycle_book -> {
                    mViewModel.restoreBook(
                        mAdapter.data[position].mMovieIdS
                    )
                }
            }
        }
    }

    class Adapter :
        BaseQuickAdapter<getVideoRecycleBinBean.Row, BaseViewHolder>(R.layout.item_video_recycle_bin) {
        /**
         * Only views registered here send their clicks to the child-click listener set in
         * initOnClick.
         */
        init {
            addChildClickViewIds(
                R.id.iv_item_recycle_always_delete,
                R.id.iv_item_recycle_recycle_book
            )
        }

        override fun convert(holder: BaseViewHolder, item: getVideoRecycleBinBean.Row) {
            holder.getView<ImageView>(R.id.iv_item_recycle_head).run {
                val url = item.mFmUrl
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }
            holder.setText(R.id.tv_item_recycle_title, item.mCustomerName)
            // The label depends on mVideoStatus: 2 gives "标清", any other value gives "超清", and 0
            // hides the label entirely through the setGone call below.
            holder.setText(
                R.id.tv_item_video_recycle_type,
                if (item.mVideoStatus == 2) {
                    "标清"
                } else {
                    "超清"
                }
            )
            // The paid icon is hidden when mIsPay is 0 and shown for any other value.
            holder.setGone(
                R.id.iv_item_recycle_is_pay,
                item.mIsPay == 0
            )
            holder.setGone(R.id.tv_item_video_recycle_type, item.mVideoStatus == 0)
            // The deletion time is shown as mDateUpdate with no formatting.
            holder.setText(R.id.tv_item_recycle_data, "删除时间:" + item.mDateUpdate)

        }
    }
}
