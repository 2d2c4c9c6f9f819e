/*
 * The search body is fixed from the arguments given by newInstance, and every load asks
 * VideoHomeRecommendViewModel for one page of it. Refresh and load-more differ only in the page
 * number: refresh resets mNowPageNum to 1 and the list observer advances it. An item tap builds a
 * VideoPreviewDialog. A guest sees it at once; a signed-in user sees it only after the collection
 * answer comes back through mIsCollectionVideoData.
 */
package com.normevex.video.home

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.CommRecycleViewBinding
import com.normevex.video.dialog.VideoPreviewDialog
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.viewModel.VideoHomeRecommendViewModel
import com.normevex.video.search.SearchResultActivity
import com.brivolio.kotlinExt.gone
import com.lxj.xpopup.XPopup

/**
 * One category tab of the home page: that category's templates, paged, in a two-column grid.
 */
class HomeOtherStyleFragment : MyBaseFragment<VideoHomeRecommendViewModel, CommRecycleViewBinding>() {

    companion object {
        private const val IS_WEDDING = "IS_WEDDING"
        private const val SEARCH_TYPE = "SEARCH_TYPE"

        /**
         * The wedding tab searches all wedding templates ("婚礼全部"); the others search their label.
         */
        fun newInstance(isWedding: Boolean, searchType: String?): HomeOtherStyleFragment {
            val fragment = HomeOtherStyleFragment()
            // Kept in the arguments, so the tab can be rebuilt from its bundle when the fragment
            // is recreated.
            fragment.arguments = Bundle().apply {
                putBoolean(IS_WEDDING, isWedding)
                putString(SEARCH_TYPE, searchType)
            }
            return fragment
        }
    }

    /**
     * Built on first use from the arguments, so it must not be read before they are set. A missing
     * label becomes an empty search type.
     */
    private val mSearchBody by lazy(LazyThreadSafetyMode.NONE) {
        VideoSearchConditionBody(
            mSearchType = if (requireArguments().getBoolean(IS_WEDDING)) "婚礼全部"
            else requireArguments().getString(SEARCH_TYPE) ?: ""
        )
    }
    /**
     * Reuses the search results' card adapter.
     */
    private val mAdapter by lazy { SearchResultActivity.Adapter() }
    /**
     * Replaced on every item tap; the collection observer shows whichever dialog the last tap
     * built.
     */
    private lateinit var videoPreviewDialog: VideoPreviewDialog
    /**
     * The next page to ask for: 1 after a refresh, and the last received page plus one after each
     * answer.
     */
    private var mNowPageNum = 1

    override fun initView() {
        mViewBinding.barCommRecycleTitle.gone()
        mViewBinding.rvComm.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mViewBinding.rvComm.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.comm_empty)
    }

    override fun initData() {
        mViewModel.getOtherVideoOtherList(mSearchBody, mNowPageNum)
    }

    override fun initOnClick() {
        mViewBinding.srlCommRefresh.setOnRefreshListener {
            mNowPageNum = 1
            mViewModel.getOtherVideoOtherList(mSearchBody, mNowPageNum)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the page the observer set after the previous answer.
            mViewModel.getOtherVideoOtherList(mSearchBody, mNowPageNum)
        }
        // As on the recommend page: a logged-in user sees the preview once its collection state
        // is known, a guest at once.
        mAdapter.setOnItemClickListener { _, _, position ->
            val dataBean = mAdapter.data[position]
            // The dialog is told whether the template is portrait 1080*1920.
            videoPreviewDialog =
                VideoPreviewDialog(mContext, dataBean.mPixel == "1080*1920", dataBean, mViewModel)
            if (mDataManage.userInfoData.value != null) {
                mViewModel.previewVideoIsCollection(dataBean.mMovieIdS)
            } else {
                XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .asCustom(videoPreviewDialog)
                    .show()
            }
        }
    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.VideoOtherListData.observe(this) {
            mViewBinding.srlCommRefresh.finishRefresh()
            // Page 1 replaces the list, later pages are appended; mNowPageNum names the next page.
            if (it.mPage == 1) {
                mAdapter.setNewInstance(it.mRows.toMutableList())
            } else {
                mAdapter.addData(it.mRows)
            }
            // For example, page 2 of mPageNo 3 is appended, load-more completes and mNowPageNum
            // becomes 3. Page 3 of 3 ends load-more, so no further page is asked for.
            if (it.mPage >= it.mPageNo) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
                mNowPageNum = it.mPage + 1
            }
        }
        mViewModel.mIsCollectionVideoData.observe(this) {
            // Skips when the dialog is already on screen, so a repeated answer does not open it
            // twice.
            if (!videoPreviewDialog.isShow) {
                // 1 means the template is already collected.
                videoPreviewDialog.isCollection = it == 1
                XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .asCustom(videoPreviewDialog)
                    .show()
            }
        }
    }

    override fun initNeedRefreshData() {

    }
}
