/*
 * Builds a home recommendation screen: a scroll view holding a grid of twelve category shortcuts,
 * a search entry that is repeated in a pinned bar as the page scrolls, and a vertical list whose
 * rows each show a styled title and a horizontal list of video templates. Data starts at the view
 * model's getHomeRecommendList and arrives in the mVideoRecommendData observer, which ends
 * pull-to-refresh and gives the rows to Adapter; each bound row builds its own ItemAdapter.
 * Tapping a template builds a VideoPreviewDialog and keeps it in a field. The dialog is shown at
 * once, or, when mDataManage.userInfoData holds a value, only after the collection state arrives
 * through mIsCollectionVideoData. Search conditions reach SearchResultActivity through the shared
 * MyApplication.mVideoSearchKeyBean rather than through the Intent.
 */
package com.normevex.video.home

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.CommFooterBinding
import com.normevex.video.databinding.FragmentHomeRecommedBinding
import com.normevex.video.dialog.VideoPreviewDialog
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.home.viewModel.VideoHomeRecommendViewModel
import com.normevex.video.search.SearchConditionActivity
import com.normevex.video.search.SearchResultActivity
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toAbsoluteSizeSpan
import com.brivolio.kotlinExt.toColorSpan
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class HomeRecommendFragment :
    MyBaseFragment<VideoHomeRecommendViewModel, FragmentHomeRecommedBinding>() {

    /**大图预览相关初始化 */
    private lateinit var videoPreviewDialog: VideoPreviewDialog

    /**
     * Scroll distance over which the parent's top bar fades in; from this value on it stays fully
     * opaque.
     */
    private var mMinScrollY = 200

    /**
     * Built on first use; no locking is used, since it is only touched from UI callbacks.
     */
    private val mAdapter: Adapter by lazy(LazyThreadSafetyMode.NONE) {
        Adapter()
    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.mVideoRecommendData.observe(this) {
            // Ends the refresh spinner for both the first load and pull-to-refresh, since both
            // report through this observer.
            mViewBinding.srlCommRefresh.finishRefresh()
            // Each map is one row: Adapter shows its key as the title and its value as the row's
            // templates.
            mAdapter.setNewInstance(it.initList() as MutableList<Map<String, MutableList<getVideoMuBanBean.Row>>>)
        }

        //是否收藏了该视频
        mViewModel.mIsCollectionVideoData.observe(this) {
            // Reads videoPreviewDialog, which only the template click assigns, so it relies on
            // that click having run first. The isShow check keeps a repeated result from opening a
            // second popup.
            if (!videoPreviewDialog.isShow) {
                XPopup.Builder(mContext).run {
                    // isCollection is set before showing. A result of 1 counts as collected and
                    // any other value does not.
                    videoPreviewDialog.isCollection = it == 1
                    asCustom(videoPreviewDialog)
                        .show()
                }
            }
        }
    }

    override fun initView() {
        // Keeps the indicator in step with the horizontal scroll view's position.
        mViewBinding.indicator.observerHorizontalScroll(mViewBinding.horizontalScrollView)

        mViewBinding.llSecondSearch.addStatusBarTopPadding()

        mViewBinding.rvFragmentHomeMain.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The bottom bar shows only while the list is idle and hides during drag or fling.
                // The host activity must be a HomeMainActivity or the cast fails.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (mContext as HomeMainActivity).showAndHideBottomBar(true)
                } else {
                    (mContext as HomeMainActivity).showAndHideBottomBar(false)
                }
            }
        })

        mAdapter.setFooterView(CommFooterBinding.inflate(layoutInflater).root)

        // The parent fragment must be a HomeContentMainFragment, since the alpha is pushed to it
        // on every scroll.
        mViewBinding.svHomeRecommend.mListener = { scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= 1) {
                // For example, scrollY 100 gives 0.5, which gives alpha 127. At or beyond
                // mMinScrollY the alpha is full.
                val alpha = scrollY / mMinScrollY.toFloat()
                (parentFragment as HomeContentMainFragment).setTopAlph(
                    if (alpha > 1) 255 else (0xff * alpha).toInt()
                )
            } else {
                (parentFragment as HomeContentMainFragment).setTopAlph(0)
            }

            if (mViewBinding.ivFirstSearch.y <= mViewBinding.llSecondSearch.y + scrollY + 100) {
                // The pinned bar appears once ivFirstSearch.y <= llSecondSearch.y + scrollY + 100.
                // With ivFirstSearch at 600 and llSecondSearch at 0, that holds from scrollY 500
                // on, 100 pixels before the first search would reach the bar.
                mViewBinding.llSecondSearch.visibility = View.VISIBLE
            } else {
                mViewBinding.llSecondSearch.visibility = View.GONE
            }
        }

        // The icon list and the label list are matched by index, so both must keep the same length
        // (twelve each).
        mBannerList.forEachIndexed { index, iconRes ->
            val textView = TextView(mContext).apply {
                text = mBannerStringList[index]
                setCompoundDrawables(
                    null,
                    mContext.getResDrawable(iconRes),
                    null,
                    null
                )
                // Only the right and bottom get padding, which spaces the cells apart inside the
                // grid.
                setPadding(
                    0,
                    0,
                    25f.getDp().toInt(),
                    18f.getDp().toInt()
                )
            }
            // initOnClick later walks these children to attach handlers, so they must exist by
            // then.
            mViewBinding.glBannerContent.addView(textView)
        }

        mViewBinding.rvFragmentHomeMain.adapter = mAdapter
        mViewBinding.rvFragmentHomeMain.layoutManager =
            LinearLayoutManager(mContext)
    }

    override fun initData() {
        mViewModel.getHomeRecommendList()

        // A pull reloads through the same call, and the observer closes the spinner.
        mViewBinding.srlCommRefresh.setOnRefreshListener {
            mViewModel.getHomeRecommendList()
        }


    }

    override fun initOnClick() {
        // Fires only for the "more" view registered in Adapter.init. It starts one search per
        // entry in the row's map.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.data[position].forEach { (title, _) ->
                MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody().apply {
                    // Keeps the text before the first space, the same space at which convert
                    // starts the grey suffix. For example, "A B" gives "A".
                    mSearchType = title.split(" ")[0]
                }
                mContext.startActivity(
                    Intent(
                        mContext,
                        SearchResultActivity::class.java
                    )
                )
            }
        }
        mViewBinding.glBannerContent.forEach {
            // The cast holds because initView adds only TextViews to this grid.
            val textView = it as TextView
            it.setClick {
                // This changes only mSearchType on the existing search bean, so other conditions
                // already set there stay. The item click replaces the whole bean instead.
                MyApplication.mVideoSearchKeyBean.mSearchType =
                    textView.text.toString()
                mContext.startActivity(Intent(mContext, SearchResultActivity::class.java))
            }
        }

        // Both search entries open the same condition screen.
        mViewBinding.llSecondSearch.setClick {
            mContext.startActivity(
                Intent(
                    mContext,
                    SearchConditionActivity::class.java
                )
            )
        }

        mViewBinding.ivFirstSearch.setClick {
            mContext.startActivity(
                Intent(
                    mContext,
                    SearchConditionActivity::class.java
                )
            )
        }
    }

    override fun initNeedRefreshData() {

    }


    inner class Adapter :
        BaseQuickAdapter<Map<String, MutableList<getVideoMuBanBean.Row>>, BaseViewHolder>(R.layout.item_video_home_recommond) {

        init {
            // Registers the "more" view so that setOnItemChildClickListener in initOnClick
            // receives its taps.
            addChildClickViewIds(R.id.tv_item_item_video_home_recommend_more)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: Map<String, MutableList<getVideoMuBanBean.Row>>
        ) {
            // A fresh inner adapter and click listener are made on every bind, so a recycled
            // holder never keeps another row's list.
            val itemAdapter = ItemAdapter()
            holder.getView<RecyclerView>(R.id.rv_item_video_home_recommend).run {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = itemAdapter
            }
            // From the first space to the end, the title is drawn grey and at size 12, so the word
            // before the space stands out.
            item.forEach { (k, _) ->
                holder.setText(
                    R.id.tv_item_item_video_home_recommend_title,
                    k.toColorSpan(
                        IntRange(k.indexOf(" "), k.length),
                        Color.parseColor("#999999")
                    ).toAbsoluteSizeSpan(
                        IntRange(k.indexOf(" "), k.length),
                        12,
                        true
                    )
                )
            }
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                val dataBean = itemAdapter.data[position]

                // Replaces the shared dialog on each tap. The "1080*1920" check is the same one
                // ItemAdapter uses to pick the tall thumbnail.
                videoPreviewDialog = VideoPreviewDialog(
                    context,
                    dataBean.mPixel == "1080*1920", dataBean,
                    mViewModel
                )

                // With user info present, the collection state is fetched first and the
                // mIsCollectionVideoData observer shows the dialog. Otherwise it opens at once and
                // cannot be dismissed by an outside tap.
                if (mDataManage.userInfoData.value != null) {
                    mViewModel.previewVideoIsCollection(dataBean.mMovieIdS)
                } else {
                    XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(videoPreviewDialog)
                        .show()
                }
            }
            // Copies the list, so the inner adapter's changes do not touch the row's map.
            item.forEach { (_, v) ->
                itemAdapter.setNewInstance(v.toMutableList()) }
        }
    }

    /**
     * Nested rather than inner, so it has no access to the fragment and only binds one template.
     */
    class ItemAdapter :
        BaseQuickAdapter<getVideoMuBanBean.Row, BaseViewHolder>(
            R.layout.item_item_video_home_recommend
        ) {
        override fun convert(holder: BaseViewHolder, item: getVideoMuBanBean.Row) {
            // A "1080*1920" template gets a tall 97x169 dp box and every other value gets a wide
            // 169x95 dp box. Both branches set the size because holders are recycled.
            if (item.mPixel == "1080*1920") {
                holder.getView<ImageView>(R.id.iv_item_item_video_home_recommend)
                    .layoutParams.apply {
                        height = 169f.getDp().toInt()
                        width = 97f.getDp().toInt()
                    }
            } else {
                holder.getView<ImageView>(R.id.iv_item_item_video_home_recommend)
                    .layoutParams.apply {
                        height = 95f.getDp().toInt()
                        width = 169f.getDp().toInt()
                    }
            }

            val imageView = holder.getView<ImageView>(R.id.iv_item_item_video_home_recommend)
            val imageLoader = Coil.imageLoader(imageView.context)
            // Coil loads the cover from mFmUrl straight into the view, with 15-pixel rounded
            // corners.
            val request = ImageRequest.Builder(imageView.context)
                .data(item.mFmUrl)
                .target(imageView)
                .transformations(RoundedCornersTransformation(15f))
                .build()
            imageLoader.enqueue(request)

            // The photo count is shown with the 张 suffix appended.
            holder.setText(R.id.tv_item_item_video_home_recommend, item.mMubanNameCh)
                .setText(
                    R.id.tv_item_item_video_home_recommend_photo_number,
                    "${item.mPhotoNumber}张"
                )
                .setText(R.id.tv_item_item_video_home_recommend_time, item.mMovieLength)
        }
    }

    /**  数据初始化  *********************************************************************************/
    private val mBannerList: List<Int> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.home_main_banner_01_ic,
            R.drawable.home_main_banner_02_ic,
            R.drawable.home_main_banner_03_ic,
            R.drawable.home_main_banner_04_ic,
            R.drawable.home_main_banner_05_ic,
            R.drawable.home_main_banner_06_ic,
            R.drawable.home_main_banner_07_ic,
            R.drawable.home_main_banner_08_ic,
            R.drawable.home_main_banner_09_ic,
            R.drawable.home_main_banner_10_ic,
            R.drawable.home_main_banner_11_ic,
            R.drawable.home_main_banner_12_ic
        )
    }

    /**
     * Each label is also the search type set by a banner tap, so changing a label changes the
     * search it starts.
     */
    private val mBannerStringList: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            "开场视频",
            "恋爱相册",
            "婚礼预告",
            "浪漫求婚",
            "感恩父母",
            "升学庆功",
            "恋爱成长",
            "唯美相册",
            "巨幕壁纸",
            "宝宝视频",
            "毕业回忆",
            "全部视频"
        )
    }
}
