/*
 * Shows a two-column, paged grid of video templates for the search held in
 * MyApplication.mVideoSearchKeyBean, and lets the user change that search in three ways: by a top
 * tab, by a horizontal row of wedding sub-categories, or by a right-side filter popup. Each change
 * replaces or edits the shared body, sets mNowPageNum back to 1 and asks the view model for page
 * 1. The VideoOtherListData observer then replaces or appends rows and moves mNowPageNum on only
 * while more pages remain. mSearchConditionMap is built in initView and handed to the filter
 * popup, and initMapToOrigin resets the selections in it. Tapping a template builds a preview
 * dialog, which is shown at once for guests and shown for signed-in users only after their
 * collection state arrives.
 */
package com.normevex.video.search

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.base.MyBaseActivity
import com.normevex.video.databinding.ItemDialogGlTemplateBinding
import com.normevex.video.databinding.SearchResultActivityBinding
import com.normevex.video.dialog.VideoPreviewDialog
import com.normevex.video.dialog.VideoSearchConditionDialog
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.search.bean.VideoAdvancedSearchBean
import com.normevex.video.search.viewModel.VideoSearchResultViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getScreenWidth
import com.brivolio.kotlinExt.gone
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.visiable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

/**
 * @Description: 搜索结果
 */
class SearchResultActivity :
    MyBaseActivity<VideoSearchResultViewModel, SearchResultActivityBinding>() {

    /**
     * Index, inside the sub-category LinearLayout, of the chip that is drawn as selected.
     * choiceTopMessage reads it to un-highlight the old chip before it highlights the new one.
     */
    private var mNowSelectText = 0
    /**
     * Rebuilt on each grid item tap, before the collection query starts, so the
     * mIsCollectionVideoData observer shows the dialog for the item tapped last.
     */
    private lateinit var videoPreviewDialog: VideoPreviewDialog
    private val mAdapter by lazy { Adapter() }
    /**
     * Page number the next request asks for. Every search change resets it to 1, and the list
     * observer alone moves it forward; the load-more listener requests whatever value it holds.
     */
    var mNowPageNum = 1

    /**
     * These titles become the keys of mSearchConditionMap. initView matches each title literally
     * in its when, so a title that has no matching branch gets no option list.
     */
    private val mSearchConditionTitle =
        listOf("场景类型", "时长", "照片数量", "板式", "按推荐筛选")

    /**
     * Option lists for the filter groups. In each list the entry "全部" starts out selected and is
     * the one restored by initMapToOrigin.
     */
    private val mSceneSearchConditionKet = listOf(
        "全部",
        "婚礼开场",
        "恋爱相册",
        "婚礼预告",
        "浪漫求婚",
        "感恩父母",
        "恋爱成长",
        "唯美相册",
        "巨幕壁纸",
        "宝宝视频",
        "毕业回忆",
        "升学庆功"
    )

    private val mLengthSearchConditionKet = listOf(
        "全部", "1分钟", "1-2分钟", "2-3分钟", "3-4分钟", "4分钟以上"
    )

    private val mPhotoNumberSearchConditionKet = listOf(
        "全部", "10张以内", "10-30张", "30-50张", "50-80张", "80张以外"
    )

    private val mPlateSearchConditionKet = listOf(
        "全部", "横版", "竖版"
    )

    private val mIsRecommendSearchConditionKet = listOf(
        "全部", "最新", "最热", "推荐"
    )

    /**
     * Title-to-options map shared with VideoSearchConditionDialog, which shows these beans and
     * their isSelect flags.
     */
    private val mSearchConditionMap = mutableMapOf<String, MutableList<VideoAdvancedSearchBean>>()

    override fun startObserver() {
        mViewModel.VideoOtherListData.observe(this) {
            WaitDialog.dismiss()
            // A page-1 result is a new search, so it replaces the rows and turns load-more back
            // on, since loadMoreEnd may have stopped it for the previous search. Any later page is
            // appended.
            if (it.mPage == 1) {
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.setNewInstance(it.mRows.toMutableList())
            } else {
                mAdapter.addData(it.mRows)
            }
            // mPage is the page returned and mPageNo the page count. With 3 of 3, load-more ends.
            // With 2 of 3, it completes and mNowPageNum steps to 3 for the next scroll.
            if (it.mPage >= it.mPageNo) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
                mNowPageNum++
            }
        }

        mViewModel.mIsCollectionVideoData.observe(this) {
            // A value of 1 marks the template as collected. The dialog is only shown here, after
            // this state is known, for signed-in users.
            videoPreviewDialog.isCollection = it == 1
            XPopup
                .Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(videoPreviewDialog)
                .show()
        }
    }

    /**
     * Clear-button handler. It resets the tab, the shared body, the sub-category row, the key text
     * and the page, and requests page 1. It then marks only "全部" as selected in every filter
     * group, so the popup reopens in its default state.
     */
    private fun initMapToOrigin() {
        mViewBinding.clickChangeStateLayout.selectPosition(0)
        MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
        mViewBinding.sclVideoSearchResult.gone()
        mViewBinding.tvVideoSearchResultKey.text = ""
        mNowPageNum = 1
        mViewModel.getOtherVideoOtherList(MyApplication.mVideoSearchKeyBean, mNowPageNum)
        for (entry in mSearchConditionMap.entries) {
            for (value in entry.value) {
                value.apply {
                    isSelect = mConditionKey == "全部"
                }
            }
        }
    }

    override fun initView() {
        setTopBar()
        mViewBinding.ivVideoSearchResultScreen.setClick {
            XPopup
                .Builder(mContext)
                .atView(mViewBinding.ivVideoSearchResultScreen)
                .popupPosition(PopupPosition.Right)
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .shadowBgColor(Color.TRANSPARENT)
                .hasStatusBarShadow(true)
                .asCustom(VideoSearchConditionDialog(mContext, mSearchConditionMap) {
                    // The VideoOtherListData observer dismisses this wait dialog once the new list
                    // arrives.
                    WaitDialog.show("请稍后...")
                    // Each chosen condition writes itself into a fresh body, so it is not merged
                    // with the previous key or tab type. The tab is then reset to position 0, and the
                    // sub-category row hidden, to match.
                    MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody().apply {
                        for (key in it) {
                            key.initSearchKey(this)
                        }
                    }
                    mViewBinding.tvVideoSearchResultKey.text = ""
                    mNowPageNum = 1
                    mViewBinding.clickChangeStateLayout.selectPosition(0)
                    mViewBinding.sclVideoSearchResult.gone()
                    mViewModel.getOtherVideoOtherList(MyApplication.mVideoSearchKeyBean, mNowPageNum)
                })
                .show()
        }
        mViewBinding.rvVideoSearchResult.apply {
            // Staggered two-column layout, so that cells of different heights set in
            // Adapter.convert pack without gaps.
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mAdapter
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.setEmptyView(R.layout.comm_empty)
            // A template whose mPixel is exactly "1080*1920" is passed to the preview dialog with
            // a true flag; every other pixel string gives false.
            mAdapter.setOnItemClickListener { _, _, position ->
                val getVideoMuBanBean = mAdapter.data[position]
                videoPreviewDialog =
                    VideoPreviewDialog(
                        mContext,
                        getVideoMuBanBean.mPixel == "1080*1920",
                        getVideoMuBanBean,
                        mViewModel
                    )
                // A non-null user record counts as signed in. Signed-in users first fetch the
                // collection state, and guests see the preview straight away.
                if (mDataManage.userInfoData.value != null) {
                    mViewModel.previewVideoIsCollection(getVideoMuBanBean.mMovieIdS)
                } else {
                    XPopup
                        .Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(videoPreviewDialog)
                        .show()
                }
            }
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                // Uses the search body as it stands, so load-more keeps whatever filters, tab and
                // sub-category were last applied.
                mViewModel.getOtherVideoOtherList(MyApplication.mVideoSearchKeyBean, mNowPageNum)
            }
        }
        // Fills mSearchConditionMap with one bean list per title. For example, "板式" gives three
        // beans, and only "全部" is selected.
        for (value in mSearchConditionTitle) {
            val list = mutableListOf<VideoAdvancedSearchBean>()
            when (value) {
                "按推荐筛选" -> {
                    for (key in mIsRecommendSearchConditionKet) {
                        list.add(VideoAdvancedSearchBean(key, key == "全部"))
                    }
                    mSearchConditionMap["按推荐筛选"] = list
                }
                "板式" -> {
                    for (key in mPlateSearchConditionKet) {
                        list.add(VideoAdvancedSearchBean(key, key == "全部"))
                    }
                    mSearchConditionMap["板式"] = list
                }
                "时长" -> {
                    for (key in mLengthSearchConditionKet) {
                        list.add(VideoAdvancedSearchBean(key, key == "全部"))
                    }
                    mSearchConditionMap["时长"] = list
                }
                "场景类型" -> {
                    for (key in mSceneSearchConditionKet) {
                        list.add(VideoAdvancedSearchBean(key, key == "全部"))
                    }
                    mSearchConditionMap["场景类型"] = list
                }
                "照片数量" -> {
                    for (key in mPhotoNumberSearchConditionKet) {
                        list.add(VideoAdvancedSearchBean(key, key == "全部"))
                    }
                    mSearchConditionMap["照片数量"] = list
                }
            }
        }
        mViewBinding.ivVideoSearchResultBack.setClick {
            finish()
        }
        // Shows the keyword held in the shared body; the filter, clear and tab actions set this
        // text back to empty.
        mViewBinding.tvVideoSearchResultKey.text = MyApplication.mVideoSearchKeyBean.mNowSearchKey
    }

    override fun initData() {
        // Picks the starting tab from the incoming type. "毕业回忆" selects tab 3 and "升学庆功" tab 4.
        // The wedding sub-types select tab 1 and build the sub-category row with that type
        // highlighted. Any other type leaves the tab unchanged.
        when (MyApplication.mVideoSearchKeyBean.mSearchType) {
            "升学庆功" -> mViewBinding.clickChangeStateLayout.selectPosition(4)
            "毕业回忆" -> mViewBinding.clickChangeStateLayout.selectPosition(3)
            "唯美相册" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "婚礼预告" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "巨幕壁纸" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "开场视频" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "恋爱成长" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "恋爱相册" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "感恩父母" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
            "浪漫求婚" -> {
                mViewBinding.clickChangeStateLayout.selectPosition(1)
                addItemToVideo(MyApplication.mVideoSearchKeyBean.mSearchType)
            }
        }
        // First load always asks for page 1, matching the starting value of mNowPageNum.
        mViewModel.getOtherVideoOtherList(MyApplication.mVideoSearchKeyBean, 1)
    }

    override fun initOnClick() {
        // Tapping the keyword closes this screen and opens the search-condition screen so a new
        // search can be made.
        mViewBinding.tvVideoSearchResultKey.setClick {
            finish()
            mContext.startActivity(Intent(mContext, SearchConditionActivity::class.java))
        }
        mViewBinding.btnVideoSearchResultClear.setClick {
            initMapToOrigin()
        }
        val clickChangeStateLayout = mViewBinding.clickChangeStateLayout
        // Gives every tab child a click handler. Each child is cast to TextView, and its position
        // in the layout is the index passed to selectPosition.
        for (index in 0 until clickChangeStateLayout.childCount) {
            val childAt = clickChangeStateLayout.getChildAt(index)
            childAt.setClick {
                mViewBinding.clickChangeStateLayout.selectPosition(index)
                // Switching tab drops the keyword and any filters by starting from a fresh body.
                MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
                // The tab labelled "婚礼" searches with type "婚礼全部" and shows the sub-category row
                // with "全部" highlighted. Every other tab uses its own label as the type and hides
                // the row.
                if ((childAt as TextView).text == "婚礼") {
                    MyApplication.mVideoSearchKeyBean.mSearchType = "婚礼全部"
                    addItemToVideo()
                } else {
                    MyApplication.mVideoSearchKeyBean.mSearchType = childAt.text.toString()
                    mViewBinding.sclVideoSearchResult.gone()
                }
                mNowPageNum = 1
                mViewModel.getOtherVideoOtherList(MyApplication.mVideoSearchKeyBean, mNowPageNum)
            }
        }
    }

    /**
     * Builds the sub-category chip row, highlighting the chip whose title equals titleString. The
     * default titleString is "全部".
     */
    private fun addItemToVideo(titleString: String = "全部") {
        mViewBinding.sclVideoSearchResult.visiable()
        mViewBinding.sclVideoSearchResult.removeAllViews()
        // All views were just removed, so this block runs on every call and rebuilds the row from
        // scratch.
        if (mViewBinding.sclVideoSearchResult.childCount == 0) {
            val mListTitle = listOf<String>(
                "全部", "开场视频", "恋爱相册", "婚礼预告",
                "浪漫求婚", "感恩父母", "恋爱成长", "唯美相册", "巨幕壁纸"
            )
            val linearLayout = LinearLayout(mContext)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            mViewBinding.sclVideoSearchResult.addView(linearLayout)
            for (itemTitle in mListTitle) {
                val itemDialogGlTemplateBinding =
                    ItemDialogGlTemplateBinding.inflate(layoutInflater, linearLayout, false)
                itemDialogGlTemplateBinding.tvItemDialogTemplateTitle.text = itemTitle
                val layoutParams =
                    itemDialogGlTemplateBinding.root.layoutParams as LinearLayout.LayoutParams
                itemDialogGlTemplateBinding.root.shapeDrawableBuilder.apply {
                    setRadius(15f.getDp())
                    setSolidSelectedColor(Color.parseColor("#4FC8D6"))
                    setSolidColor(Color.parseColor("#F8F8F8"))
                }.intoBackground()
                // Padding and margins here are raw pixel values; only the corner radius is
                // converted from dp.
                itemDialogGlTemplateBinding.root.setPadding(35, 22, 35, 22)
                itemDialogGlTemplateBinding.root.setTextColor(Color.parseColor("#999999"))
                // The first chip gets a 48 left margin, and each later chip gets 24. The last
                // title also gets a 35 right margin so it does not sit against the edge when
                // scrolled to the end.
                if (linearLayout.childCount == 0) {
                    layoutParams.setMargins(48, 0, 0, 0)
                } else {
                    layoutParams.setMargins(24, 0, if (itemTitle == mListTitle.last()) 35 else 0, 0)
                }
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                itemDialogGlTemplateBinding.root.setClick {
                    choiceTopMessage(linearLayout.indexOfChild(it))
                    val width = mContext.getScreenWidth()
                    // Scrolls so the tapped chip sits at the centre of the screen. For a chip at x
                    // 600, 200 wide, on a 1080 screen, the offset is 600 + 100 - 540 = 160.
                    val offset = it.x + it.width / 2 - width / 2
                    mViewBinding.sclVideoSearchResult.scrollTo(offset.toInt(), 0)
                    // Only the type field of the current body changes, so its other fields carry
                    // over. The chip "全部" maps to "婚礼全部".
                    MyApplication.mVideoSearchKeyBean.mSearchType =
                        if (itemTitle == "全部") "婚礼全部" else itemTitle
                    mNowPageNum = 1
                    mViewModel.getOtherVideoOtherList(
                        MyApplication.mVideoSearchKeyBean,
                        mNowPageNum
                    )
                    // Jumps the grid to the top so the new first page is in view while it loads.
                    mViewBinding.rvVideoSearchResult.scrollToPosition(0)
                }
                if (titleString == itemTitle) {
                    itemDialogGlTemplateBinding.root.isSelected = true
                    itemDialogGlTemplateBinding.root.setTextColor(Color.WHITE)
                    // childCount is read before addView, so it equals the index this chip is about
                    // to take.
                    mNowSelectText = linearLayout.childCount
                }
                linearLayout.addView(itemDialogGlTemplateBinding.root)
            }
        }
    }

    /**
     * Moves the highlight within the chip row, which is the first child of the scroll view. If
     * position equals the current index, the chip ends up selected.
     */
    private fun choiceTopMessage(position: Int) {
        val layout = mViewBinding.sclVideoSearchResult[0] as LinearLayout
        layout[mNowSelectText].isSelected = false
        (layout[mNowSelectText] as TextView).setTextColor(Color.parseColor("#999999"))
        layout[position].isSelected = true
        (layout[position] as TextView).setTextColor(Color.WHITE)
        mNowSelectText = position
    }

    override fun initNeedRefreshData() {

    }

    /**
     * LoadMoreModule supplies the loadMoreModule that the activity uses for paging and for ending
     * paging.
     */
    class Adapter :
        BaseQuickAdapter<getVideoMuBanBean.Row, BaseViewHolder>(R.layout.item_video_other),
        LoadMoreModule {

        /**
         * Portrait templates ("1080*1920") get a 250dp cover, and all others get 95dp, which gives
         * the staggered grid its uneven heights. The photo count is shown with the suffix "张".
         */
        override fun convert(holder: BaseViewHolder, item: getVideoMuBanBean.Row) {
            val imageView = holder.getView<ImageView>(R.id.iv_item_item_video_home_recommend)
            val layoutParams = imageView.layoutParams
            if (item.mPixel == "1080*1920") {
                layoutParams.height = 250f.getDp().toInt()
                imageView.layoutParams = layoutParams
            } else {
                layoutParams.height = 95f.getDp().toInt()
                imageView.layoutParams = layoutParams
            }
            imageView.load(item.mFmUrl) {
                transformations(RoundedCornersTransformation(7f))
            }
            holder.setText(R.id.tv_item_item_video_home_recommend, item.mMubanNameCh)
                .setText(R.id.tv_item_item_video_home_recommend_photo_number, "${item.mPhotoNumber}张")
                .setText(R.id.tv_item_item_video_home_recommend_time, item.mMovieLength)
        }

    }
}
