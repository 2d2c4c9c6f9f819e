/*
 * Shows the user's own videos for one category tab in a RecyclerView whose rows use three layouts,
 * and sends row taps to renaming, sharing, previewing, editing, deleting, export or download. The
 * view model loads data, and its LiveData results come back through the observers registered in
 * startObserver. A full load replaces the adapter rows. A refresh patches status and progress in
 * place. Share, delete, export and save results open dialogs, remove rows, reload or show a toast.
 * mNowPosition is set on every row child click and links later results, such as share info and
 * export confirmation, back to a row.
 */
package com.normevex.video.home

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.forEach
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.normevex.customView.progress.SlashProgressBar
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.CommFooterBinding
import com.normevex.video.databinding.VideoListFragmentBinding
import com.normevex.video.dialog.EditVideoPreviewDialog
import com.normevex.video.dialog.VideoDownLoadDialog
import com.normevex.video.dialog.VideoDownProgressDialog
import com.normevex.video.dialog.VideoEnsureTipsDialog
import com.normevex.video.dialog.VideoListMoreDialog
import com.normevex.video.dialog.VideoShareDialog
import com.normevex.video.dialog.VideoTipDialog
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.home.bean.getMyVideoListBean
import com.normevex.video.home.viewModel.MyVideoListViewModel
import com.normevex.video.vipCenter.VideoUserInfoCollectionActivity
import com.normevex.video.vipCenter.VideoUserInfoRecycleBinActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.getResColor
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toAbsoluteSizeSpan
import com.brivolio.kotlinExt.toColorSpan
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import java.math.BigDecimal
import java.math.RoundingMode

class MyVideoListFragment : MyBaseFragment<MyVideoListViewModel, VideoListFragmentBinding>() {

    /**
     * Adapter position of the last row whose child view was clicked. The share observer and the
     * export-confirmation dialog read it when their results arrive, so they act on whichever row
     * holds that index at that moment.
     */
    var mNowPosition = 0
    private val mAdapter by lazy { Adapter() }
    /**
     * Created the first time a download progress below 0.1 arrives, then reused so that later
     * values update the same dialog.
     */
    private var mDownProgressDialog: VideoDownProgressDialog? = null
    /**
     * Base-class refresh hook. It reloads with the selected tab text, which is the same request
     * that initData and the tab clicks make.
     */
    override fun initNeedRefreshData() {
        mViewModel.getMyVideoList(mNowSelectText, lifecycleScope)
    }

    /**
     * Built once on first use and kept, so the progress observer can check isShow before showing
     * it again. Its confirm action does nothing.
     */
    private val mTipsDialog by lazy {
        VideoTipDialog(mContext, "温馨提示", "作品已下载完成，您可前往相册查看", "好 的")
        { }
    }

    /**
     * Filter text sent to getMyVideoList. It starts as "全部" while initView marks the container's
     * first child selected, and each tab tap replaces it with the tapped tab's text.
     */
    private var mNowSelectText = "全部"

    override fun initView() {
        statusBarOnly {
            transparent()
            setLight(true)
        }
        // The status bar is made transparent above, so the root's first child is padded by the
        // status bar height to keep its content from sitting underneath it.
        mViewBinding.root.get(0).addStatusBarTopPadding()
        mViewBinding.rvVideoList.adapter = mAdapter
        mViewBinding.rvVideoList.layoutManager = LinearLayoutManager(mContext)
        mViewBinding.llVideoListTypeContainer.get(0).isSelected = true
        // The empty layout is shown whenever the adapter holds no rows, for example after a tab
        // whose load returns nothing.
        mAdapter.setEmptyView(R.layout.comm_empty)
        mAdapter.setFooterView(CommFooterBinding.inflate(layoutInflater).root)
    }

    override fun initData() {
        mViewModel.getMyVideoList(mNowSelectText, lifecycleScope)
    }

    override fun startObserver() {
        super.startObserver()
        // A full load replaces every adapter row with a mutable copy of the response rows. It runs
        // for the first load, tab changes and each export-start result.
        mViewModel.mMyVideoList.observe(this) {
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
        // Merges a refresh into the rows already shown instead of replacing them. Only rows in
        // status 1 or 3 count. Every adapter row whose mMovieIdS matches a refreshed row takes its
        // mFinishPercent. Example: shown rows A(1), B(3), C(2) and a refresh holding only B leave
        // A in status 2 and give B the new percent, while C is untouched.
        mViewModel.mRefreshList.observe(this) { response ->
            val originList = mAdapter.data.filter { it.mVideoStatus == 1 || it.mVideoStatus == 3 }
            // Rendering rows that are missing from the refreshed list have finished rendering
            if (originList.size > response.mRows.size) {
                originList.forEach { row ->
                    var isContain = false
                    response.mRows.forEach {
                        if (row.mMovieIdS == it.mMovieIdS) {
                            isContain = true
                        }
                    }
                    if (!isContain) {
                        // The two checks run one after the other, but a row just set to 2 fails
                        // the second test, so each row moves at most one step.
                        if (row.mVideoStatus == 1) {
                            row.mVideoStatus = 2
                        }
                        if (row.mVideoStatus == 3) {
                            row.mVideoStatus = 4
                        }
                    }

                }
                response.mRows.forEach { refreshedRow ->
                    mAdapter.data.forEach {
                        if (it.mMovieIdS == refreshedRow.mMovieIdS) {
                            it.mFinishPercent = refreshedRow.mFinishPercent
                        }
                    }

                }
            } else {
                // Same percent copy as the branch above. When no in-progress row is missing, no
                // status changes.
                response.mRows.forEach { refreshedRow ->
                    mAdapter.data.forEach {
                        if (it.mMovieIdS == refreshedRow.mMovieIdS) {
                            it.mFinishPercent = refreshedRow.mFinishPercent
                        }
                    }

                }
            }
            // Rows were changed in place without tracking which positions changed, so the whole
            // list is redrawn and convert re-reads status and percent.
            mAdapter.notifyDataSetChanged()
        }
        mViewModel.mDeletePositionData.observe(this) {
            // Removes the row at the position that deleteVideo was given, which was captured when
            // the user confirmed the delete.
            mAdapter.removeAt(it)
        }
        mViewModel.mStartResultData.observe(this) {
            // Any export-start result reloads the current tab in full, so rows show whatever
            // status the new list carries.
            mViewModel.getMyVideoList(mNowSelectText, lifecycleScope)
        }
        mViewModel.mGetShareData.observe(this) {
            // The share result carries no row, so the movie id comes from the row at mNowPosition.
            val item = mAdapter.getItem(mNowPosition)
            XPopup
                .Builder(mContext)
                .asCustom(
                    VideoShareDialog(
                        mContext,
                        item.mMovieIdS,
                        it,
                        lifecycleScope
                    )
                )
                .show()
        }
        // This progress value is shared across the app through MyApplication. Values below 0.1
        // open the progress dialog, which can't be dismissed. Larger values update it, and exactly
        // 1 closes it and shows mTipsDialog.
        MyApplication.mDownProgressResult.observe(this) {
            if (it < 0.1f) {
                if (mDownProgressDialog == null) {
                    mDownProgressDialog = VideoDownProgressDialog(mContext)
                }
                mDownProgressDialog?.let {
                    // The isShow check stops repeated small values, such as 0.0 and then 0.05,
                    // from stacking a second popup of the same dialog.
                    if (!it.isShow()) {
                        XPopup.Builder(mContext)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(it)
                            .show()
                    }
                }
            } else {
                // Only a dialog that an earlier value below 0.1 created in this fragment is updated.
                mDownProgressDialog?.setUpdates(it)
                if (it == 1f) {
                    mDownProgressDialog?.dismiss()
                    // The tips dialog is a single instance, so a second value of 1 while it is
                    // open doesn't show it again.
                    if (!mTipsDialog.isShow) {
                        XPopup.Builder(mContext)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mTipsDialog)
                            .show()
                    }
                }

            }

        }
        mViewModel.mSaveResultData.observe(this) {
            ToastUtils.show("保存成功")
        }
        // Registers the export-quota observer along with the others, so it is active for as long
        // as they are.
        checkHasMvTimes()
    }

    override fun initOnClick() {
        // Only the child ids registered in Adapter.init reach this listener. The position is
        // stored in mNowPosition before the branch on the view id runs.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            mNowPosition = position
            when (view.id) {
                R.id.tv_item_video_list_title_01 -> {
                    XPopup
                        .Builder(mContext)
                        .asInputConfirm("修改标题", "", item.mCustomerName, "") {
                            item.mCustomerName = it
                            mAdapter.notifyItemChanged(position)
                            mViewModel.saveVideoTitle(item.mMovieIdS, it)
                        }
                        .show()
                }

                // The menu is told whether the row has left status 0 and whether it is in status
                // 4. It returns the chosen label, which is matched below by its exact text, so any
                // label this block doesn't list does nothing.
                R.id.imageView16 -> {
                    XPopup
                        .Builder(mContext)
                        .asCustom(
                            VideoListMoreDialog(
                                mContext,
                                item.mVideoStatus != 0,
                                item.mCustomerName,
                                item.mVideoStatus == 4
                            ) {
                                when (it) {
                                    "分享" -> {
                                        mViewModel.getVideoShareInfo(item.mMovieIdS)
                                    }
                                    "编辑" -> {
                                        // This launch carries the id, the mMRenderRelease count
                                        // and the title, but no EDIT_VIDEO_IS_PAY extra, unlike
                                        // the editor launches further down.
                                        mContext.startActivity(
                                            Intent(mContext, EditVideoActivity::class.java).apply {
                                                putExtra("EDIT_VIDEO_IDS", item.mMovieIdS)
                                                putExtra(
                                                    "EDIT_VIDEO_LOST_COUNT",
                                                    item.mMRenderRelease
                                                )
                                                putExtra("EDIT_VIDEO_TITLE", item.mCustomerName)
                                            })
                                    }
                                    "序列码" -> {
                                        // Shows mFastAccount with a caution text. Copying puts a
                                        // labelled form of the serial on the clipboard, not the
                                        // bare value.
                                        XPopup.Builder(mContext).asCustom(
                                            VideoTipDialog(
                                                mContext,
                                                "温馨提醒",
                                                "${item.mFastAccount}\n序列号为请柬的唯一编号\n请谨慎提供给他人",
                                                "复制",
                                                true
                                            ) {
                                                mContext.copyToClipboard("请柬序列号：${item.mFastAccount}")
                                                ToastUtils.show("复制成功")
                                            }
                                        ).show()
                                    }
                                    "删除" -> {
                                        XPopup
                                            .Builder(mContext)
                                            .asConfirm("删除视频", "是否要删除该视频？", {
                                                // The position was captured when the menu opened,
                                                // and the delete observer later removes that same
                                                // index.
                                                mViewModel.deleteVideo(item.mMovieIdS, position)
                                            })
                                            .show()
                                    }
                                    "下载超清" -> {
                                        startExportVideo(item)
                                    }
                                }
                            }
                        )
                        .show()
                }

                R.id.tv_item_video_list_share_video_01, R.id.tv_item_video_list_share_video_03,
                    -> {
                    mViewModel.getVideoShareInfo(item.mMovieIdS)
                }
                // The type-1 edit button and the type-3 download button both go through
                // startExportVideo, which picks download or export from the row's status.
                R.id.tv_item_video_list_edit_video_01, R.id.tv_item_video_list_download_video_03,
                    -> {
                    startExportVideo(item)
                }
                R.id.iv_item_video_list_preview_photo_01 -> {
                    // Status 0 rows open the editor with all four extras, including the pay flag
                    // taken from mIsPay == 1. Every other status previews mMovieUrl.
                    if (item.mVideoStatus != 0) {
                        XPopup
                            .Builder(mContext)
                            .asCustom(
                                EditVideoPreviewDialog(
                                    mContext,
                                    item.mMovieUrl,
                                    item.mCustomerName
                                )
                            )
                            .show()
                    } else {
                        mContext.startActivity(
                            Intent(mContext, EditVideoActivity::class.java).apply {
                                putExtra("EDIT_VIDEO_IDS", item.mMovieIdS)
                                putExtra("EDIT_VIDEO_LOST_COUNT", item.mMRenderRelease)
                                putExtra("EDIT_VIDEO_TITLE", item.mCustomerName)
                                putExtra("EDIT_VIDEO_IS_PAY", item.mIsPay == 1)
                            })
                    }
                }
                // Opens the editor with the same four extras as the status-0 preview tap.
                R.id.tv_item_video_list_download_video_01 -> {
                    mContext.startActivity(
                        Intent(mContext, EditVideoActivity::class.java).apply {
                            putExtra("EDIT_VIDEO_IDS", item.mMovieIdS)
                            putExtra("EDIT_VIDEO_LOST_COUNT", item.mMRenderRelease)
                            putExtra("EDIT_VIDEO_TITLE", item.mCustomerName)
                            putExtra("EDIT_VIDEO_IS_PAY", item.mIsPay == 1)
                        })
                }
                R.id.iv_item_video_list_preview_photo_03 -> {
                    XPopup
                        .Builder(mContext)
                        .asCustom(
                            EditVideoPreviewDialog(
                                mContext,
                                item.mMovieUrl,
                                item.mCustomerName
                            )
                        )
                        .show()
                }
                // Opens a fixed help page in WebViewActivity with a "帮助" title.
                R.id.tv_item_video_list_video_export_where -> {
                    mContext.startActivity(
                        WebViewActivity.newInstance(
                            mContext,
                            "http://www.videoapp.example/package/wenjuan/m/78?n=1",
                            "帮助"
                        )
                    )
                }
            }
        }
        mViewBinding.tvVideoListCollection.setClick {
            mContext.startActivity(Intent(mContext, VideoUserInfoCollectionActivity::class.java))
        }
        mViewBinding.tvVideoListRecycleBin.setClick {
            mContext.startActivity(Intent(mContext, VideoUserInfoRecycleBinActivity::class.java))
        }
        // Every direct child of the tab container must be a TextView because of the cast below. A
        // tap clears selection on all tabs, selects the tapped one and reloads with its text.
        mViewBinding.llVideoListTypeContainer.forEach {
            it.setClick { clickView ->
                mViewBinding.llVideoListTypeContainer.forEach {
                    it.isSelected = false
                }
                clickView.isSelected = true
                mNowSelectText = (clickView as TextView).text.toString()
                mViewModel.getMyVideoList(mNowSelectText,lifecycleScope)
            }
        }
    }

    /**
     * Status 4 offers a download of the higher-quality file. In status 2, unpaid rows (mIsPay 0)
     * refresh user info, and paid rows (mIsPay 1) ask to confirm an export. Any other status or
     * mIsPay value does nothing.
     */
    fun startExportVideo(item: getMyVideoListBean.Row) {
        if (item.mVideoStatus == 4) {
            // Only the quality suffix before the file's extension is swapped: "a_1_1.mp4" becomes "a_1_3.mp4".
            val url = item.mMovieUrl.replace(Regex("_1(?=\\.[^./?]*(\\?|$))"), "_3")
            XPopup
                .Builder(mContext)
                .asCustom(
                    VideoDownLoadDialog(mContext, url, item.mCustomerName) {
                        // The rewritten URL is both shown in the dialog and passed to
                        // startDownLoad, so the two always agree.
                        mViewModel.startDownLoad(url, mContext)
                    }
                )
                .show()
        } else if (item.mVideoStatus == 2) {
            if (item.mIsPay == 0) {
                // Unpaid rows get no dialog here. The quota dialog in checkHasMvTimes exports the
                // row at mNowPosition, which this tap has just set.
                mViewModel.refreshUserInfo()
            }
            if (item.mIsPay == 1) {
                // The note from "注" onward is coloured #D84C2F and sized 12 through the span
                // extensions.
                val mTips = "渲染导出超清后即可下载\n注：导出超清后，视频将不可再编辑。"
                XPopup
                    .Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext,
                            "确认导出超清？",
                            mTips.toColorSpan(
                                mTips.indexOf("注")..29,
                                Color.parseColor("#D84C2F")
                            ).toAbsoluteSizeSpan(
                                mTips.indexOf("注")..29,
                                12,
                                true
                            )

                        ) {
                            // The export request for a paid row sends only the movie id and "3".
                            // The quota-dialog export also sends "1".
                            mViewModel.startExport(item.mMovieIdS, "3")
                        }
                    )
                    .show()
            }
        }
    }

    /**
     * Registers an observer for the view model's count. When the count is non-zero, it builds a
     * confirm message that highlights the count and the user's mAdTimes, and on confirm exports
     * the row at mNowPosition. When the count is zero, it opens VideoVipCenterActivity and also
     * shows a notice whose button only shows a toast.
     */
    private fun checkHasMvTimes() {
        mViewModel.mRMMVADTimesData.observe(this) {
            if (it != 0) {
                val mReaderBuilder = SpannableStringBuilder()
                mReaderBuilder.append("确认使用视频券导出视频？\n剩余视频券")
                // Kotlin evaluates arguments left to right, so the start length is read before the
                // apply block appends, and each span covers exactly the text appended inside it.
                // Example: the prefix is 18 chars, so a count of 5 is coloured over 18..19.
                mReaderBuilder.setSpan(
                    ForegroundColorSpan(mContext.getResColor(R.color.video_secondary_theme_color)),
                    mReaderBuilder.length,
                    mReaderBuilder.apply { append(it.toString()) }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mReaderBuilder.append("张，请柬券")
                mReaderBuilder.setSpan(
                    ForegroundColorSpan(mContext.getResColor(R.color.video_secondary_theme_color)),
                    mReaderBuilder.length,
                    mReaderBuilder.apply { append(mDataManage.userInfoData.value!!.mAdTimes) }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mReaderBuilder.append("张")
                // The start is saved before the note is appended, so the size span below covers
                // the same range as the red span.
                val start = mReaderBuilder.length
                mReaderBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#D84C2F")),
                    mReaderBuilder.length,
                    mReaderBuilder.apply { append("\n注：导出超清后，视频将不可再编辑") }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Shrinks the note, including its leading newline, to 70% of the normal text size.
                mReaderBuilder.setSpan(
                    RelativeSizeSpan(0.7f),
                    start,
                    mReaderBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Frozen copy of the builder, so the dialog gets a fixed snapshot of the text and
                // spans.
                val mTips = SpannedString(mReaderBuilder)
                XPopup
                    .Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext,
                            "温馨提示",
                            mTips
                        ) {
                            mViewModel.startExport(
                                mAdapter.getItem(mNowPosition).mMovieIdS,
                                "3",
                                "1"
                            )
                        }
                    )
                    .show()
            } else {
                // Zero remaining count opens the VIP centre and shows the used-up notice in the
                // same step.
                mContext.startActivity(Intent(mContext, VideoVipCenterActivity::class.java))
                XPopup
                    .Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext,
                            "温馨提示",
                            "标清免费导出次数已用完\n如需导出请购买视频劵"
                        ) {
                            ToastUtils.show("购买劵")
                        }

                    )
                    .show()
            }
        }
    }

    /**
     * Maps itemType 1, 2 and 3 to three row layouts, so each row must report one of these types.
     * The child ids registered here are the only ones the fragment's child click listener
     * receives.
     */
    class Adapter : BaseMultiItemQuickAdapter<getMyVideoListBean.Row, BaseViewHolder>() {
        init {
            addItemType(1, R.layout.item_my_video_list_type_01)
            addItemType(2, R.layout.item_my_video_list_type_02)
            addItemType(3, R.layout.item_my_video_list_type_03)
            addChildClickViewIds(
                R.id.imageView16,
                R.id.tv_item_video_list_download_video_01,
                R.id.iv_item_video_list_preview_photo_01,
                R.id.iv_item_video_list_preview_photo_03,
                R.id.tv_item_video_list_title_01,
                R.id.tv_item_video_list_share_video_03,
                R.id.tv_item_video_list_share_video_01,
                R.id.tv_item_video_list_edit_video_01,
                R.id.tv_item_video_list_download_video_03,
                R.id.tv_item_video_list_video_export_where
            )

        }

        /**
         * Fields shared by every layout are bound first, then per-type ones. The can_output label
         * is made visible and then hidden again by the last call for paid rows, so paid rows show
         * the chunxiang label instead.
         */
        override fun convert(holder: BaseViewHolder, item: getMyVideoListBean.Row) {
            holder
                .setText(R.id.tv_item_video_list_title_01, item.mCustomerName)
                .setText(R.id.tv_item_video_list_create_date_01, item.mDateCreate)
                .setVisible(R.id.tv_item_video_list_can_output_01, true)
                .setText(
                    R.id.tv_item_video_list_can_output_01, "可免费导出${item.mMRenderRelease}次"
                )
                .setVisible(R.id.tv_item_video_list_chunxiang_01, item.mIsPay == 1)
                .setVisible(R.id.tv_item_video_list_can_output_01, item.mIsPay != 1)
            when (item.itemType) {
                1 -> {
                    holder
                        .getView<ImageView>(R.id.iv_item_video_list_preview_photo_01)
                        .load(item.mFmUrl)
                    // Status 2 rows show the play icon, and any other status shows the edit icon.
                    holder.setImageResource(
                        R.id.iv_item_video_list_video_statue_01,
                        if (item.mVideoStatus == 2)
                            R.drawable.video_my_list_play_video_ic
                        else
                            R.drawable.video_my_list_edit_video_ic
                    )
                    // Status 0 rows hide the share button, the tips label and the edit button.
                    holder.setVisible(
                        R.id.tv_item_video_list_share_video_01,
                        item.mVideoStatus != 0
                    )
                        .setVisible(
                            R.id.tv_item_video_list_biaoqing_tips_01,
                            item.mVideoStatus != 0
                        )
                        .setVisible(
                            R.id.tv_item_video_list_edit_video_01,
                            item.mVideoStatus != 0
                        )
                }
                2 -> {
                    // Layout 2 always hides the free-export count, overriding the shared binding
                    // above.
                    holder.setVisible(R.id.tv_item_video_list_can_output_01, false)
                    holder
                        .getView<ImageView>(R.id.iv_item_video_list_preview_photo_02)
                        .load(item.mFmUrl)
                    // mFinishPercent must be non-empty, because first() and last() throw on an
                    // empty string. Prefixing "0" turns ".5%" into "0.5%" on the row itself, so
                    // the fix persists across rebinds and refreshes.
                    if (item.mFinishPercent.first() == '.'){
                        item.mFinishPercent = "0" + item.mFinishPercent
                    }
                    if (item.mFinishPercent.last() == '%') {
                        // The division keeps four decimals and rounds half-even: "37.5%" gives
                        // 0.375 and "50%" gives 0.5. Without a trailing '%' the bar is left untouched.
                        val mNowPercent = BigDecimal(item.mFinishPercent.dropLast(1))
                        // The bar animation is started on every bind of this row, not only the
                        // first.
                        holder.getView<SlashProgressBar>(R.id.pb_item_video_list_video_progress).apply {
                            startAnimation()
                            setMNowProgress(
                                mNowPercent.divide(
                                    BigDecimal(100),
                                    4,
                                    RoundingMode.HALF_EVEN
                                ).toFloat()
                            )
                        }
                    }
                    // Status 1 shows the standard-definition rendering label, and any other status
                    // shows the high-definition one. The raw percent text is shown beside it.
                    holder.setText(
                        R.id.tv_item_video_list_video_statue_02,
                        if (item.mVideoStatus == 1) {
                            "标清渲染中..."
                        } else {
                            "超清渲染中..."
                        }
                    )
                        .setText(R.id.tv_item_video_list_video_progress, item.mFinishPercent)
                }
                // Layout 3 always shows the chunxiang label and hides the free-export count,
                // whatever mIsPay is.
                3 -> {
                    holder
                        .getView<ImageView>(R.id.iv_item_video_list_preview_photo_03)
                        .load(item.mFmUrl)
                    holder.setText(R.id.tv_item_video_list_title_01, item.mCustomerName)
                        .setVisible(R.id.tv_item_video_list_can_output_01, false)
                        .setVisible(R.id.tv_item_video_list_chunxiang_01, true)
                }
            }


        }
    }
}
