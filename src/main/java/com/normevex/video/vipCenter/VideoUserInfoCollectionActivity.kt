/*
 * Lists the user's collected videos in a two-column staggered grid and opens a preview dialog for
 * a tapped one. initData asks the view model for the collection, and each mCollectionData emission
 * replaces the adapter's whole list. A tap builds the dialog first, then asks whether that movie
 * is collected. The mIsCollectionVideoData answer sets the dialog's flag and shows it. Closing the
 * dialog reloads the collection, so any change made inside it appears in the grid.
 */
package com.normevex.video.vipCenter

import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.base.MyBaseTitleActivity
import com.normevex.video.R
import com.normevex.video.databinding.CommEmptyBinding
import com.normevex.video.databinding.CommRecycleViewBinding
import com.normevex.video.dialog.VideoPreviewDialog
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.vipCenter.viewModel.VideoUserInfoCollectionViewModel
import com.brivolio.kotlinExt.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 *  @Description: 我的收藏
 *
 */
class VideoUserInfoCollectionActivity : MyBaseTitleActivity<VideoUserInfoCollectionViewModel, CommRecycleViewBinding>() {
    private val mAdapter by lazy { Adapter() }
    /**
     * Assigned only by an item click, so an mIsCollectionVideoData emission must not arrive before
     * the first click has built a dialog.
     */
    private lateinit var videoPreviewDialog: VideoPreviewDialog
    override fun startObserver() {
        mViewModel.mCollectionData.observe(this) {
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
        mViewModel.mIsCollectionVideoData.observe(this) {
            // Each emission builds a new popup around the current dialog;
            // dismissOnTouchOutside(false) means only the dialog's own controls close it, and each
            // close triggers the reload.
            val builder = XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeDismiss(popupView: BasePopupView?) {
                        super.beforeDismiss(popupView)
                        mViewModel.getMvCollection()
                    }
                })
            // Only the value 1 counts as collected; 0 or any other value leaves the flag false.
            videoPreviewDialog.isCollection = it == 1
            builder
                .asCustom(videoPreviewDialog)
                .show()
        }
    }

    override fun initView() {
        setTopBar()
        mViewBinding.barCommRecycleTitle.setTitle("我的收藏")
        mViewBinding.rvComm.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mViewBinding.rvComm.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].let {
                // The dialog is built before the collection query is sent, so it exists when the
                // answer arrives. The portrait flag uses the same exact "1080*1920" match as the
                // grid cells, so "1920*1080" or any other string counts as landscape.
                videoPreviewDialog = VideoPreviewDialog(mContext, it.mPixel == "1080*1920", it, mViewModel)
                mViewModel.previewVideoIsCollection(it.mMovieIdS)
            }
        }
        // The empty view takes its own inflated layout with custom text, so an empty collection
        // shows this message instead of a blank grid.
        val binding = CommEmptyBinding.inflate(layoutInflater)
        binding.tvEmptyText.text = "暂时没有数据哦～"
        mAdapter.apply {
            headerWithEmptyEnable
            setEmptyView(binding.root)
        }
    }

    override fun initNeedRefreshData() {
    }

    override fun initData() {
        mViewModel.getMvCollection()
    }

    override fun initOnClick() {
    }

    class Adapter : BaseQuickAdapter<getVideoMuBanBean.Row, BaseViewHolder>(R.layout.item_video_other) {
        override fun convert(holder: BaseViewHolder, item: getVideoMuBanBean.Row) {
            val view = holder.getView<ImageView>(R.id.iv_item_item_video_home_recommend)
            val layoutParams = view.layoutParams
            // Both branches write the height because holders are recycled: a cell reused from a
            // portrait item would otherwise keep its 270dp height for a landscape one.
            if (item.mPixel == "1080*1920") {
                layoutParams.height = 270f.dp.toInt()
                view.layoutParams = layoutParams
            } else {
                layoutParams.height = 95f.dp.toInt()
                view.layoutParams = layoutParams
            }
            // The 15f radius is in pixels, not dp, so the visible corner size changes with screen
            // density.
            view.load(item.mFmUrl) {
                transformations(RoundedCornersTransformation(15f))
            }
            // The photo count gets the 张 suffix, so 12 shows as "12张".
            holder
                .setText(R.id.tv_item_item_video_home_recommend, item.mMubanNameCh)
                .setText(R.id.tv_item_item_video_home_recommend_photo_number,
                    "${item.mPhotoNumber}张"
                )
                .setText(R.id.tv_item_item_video_home_recommend_time, item.mMovieLength)
        }
    }
}
