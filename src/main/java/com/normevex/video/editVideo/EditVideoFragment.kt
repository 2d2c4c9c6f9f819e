/*
 * Drives a screen that replaces the photos or texts of a video template. A banner of snapshot
 * images sits above a list of editable slots, and each banner page links to some slots by their
 * 1-based numbers. The activity-scoped view model delivers the template, and the observer fills
 * the banner and then either the photo grid or, when the type argument is 1, the text list.
 * Tapping a photo slot opens a picker with cropping inside an overlay container; picked media go
 * through mPhotoListData to uploadImages, and the returned URLs are written back into slots from
 * mNowSelectPosition on. Paging the banner moves a highlight stroke between linked slots.
 */
package com.normevex.video.editVideo

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.createVideo.editVideo.bean.getVideoEditInformation
import com.h5.normevex.createVideo.editVideo.viewModel.EditVideoViewModel
import com.h5.normevex.loadEngine.MyCropEngine
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.EditVideoFragmentBinding
import com.normevex.video.loadEngine.GlideEngine
import com.normevex.video.style.VideoStyle
import com.brivolio.kotlinExt.gone
import com.brivolio.kotlinExt.visiable
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.min

class EditVideoFragment :
    MyBaseFragment<EditVideoViewModel, EditVideoFragmentBinding>() {
    /**
     * Index of the slot or text row being edited; upload results and saved text are written
     * starting here, so it has to stay put between launching a picker or popup and its result
     * arriving.
     */
    var mNowSelectPosition = 0
    /**
     * Obtained through activityViewModels, so it is shared with the host activity and the template
     * loaded there reaches this fragment's observer.
     */
    private val mActivityViewModel: EditVideoViewModel by activityViewModels()
    /**
     * Photo slot adapter; changeLinkPhoto also flips its rows' highlight flags.
     */
    internal val mImageAdapter by lazy { ImageAdapter() }
    private val mTextAdapter by lazy { TextAdapter() }
    /**
     * False from the moment picked photos are handed off for upload until mUrlListData delivers
     * their URLs; while it is false, slot taps only show a toast.
     */
    internal var mIsUploadFinish: Boolean = true
    /**
     * Banner page whose linked slots are currently highlighted; -1 means none yet, so the first
     * highlight has nothing to clear.
     */
    private var mBannerLastPosition = -1
    /**
     * Carries the picker result to the observer in startObserver, which starts the upload.
     */
    internal val mPhotoListData = MutableLiveData<ArrayList<LocalMedia>>()
    /**
     * Banner of snapshot rows; each row's mSnapsOUrl is also reused as the crop preview for the
     * slots that point at it.
     */
    private val mBannerAdapter by lazy {
        object :
            BannerImageAdapter<getVideoEditInformation.Textsnap.Row>(emptyList()) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: getVideoEditInformation.Textsnap.Row,
                position: Int,
                size: Int
            ) {
                // FIT_CENTER keeps the whole snapshot visible, and Glide rounds its corners by 15
                // px.
                holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this@EditVideoFragment)
                    .asDrawable()
                    .load(data.mSnapsOUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(holder.imageView)
            }
        }
    }
    /**
     * 1 selects text-editing mode and any other value selects photo mode. It is read lazily
     * through requireArguments, so the fragment must be built by newInstance or it throws on first
     * access.
     */
    private val videoType: Int by lazy {
        requireArguments().getInt(
            VIDEO_LIST_TYPE
        )
    }
    /**
     * Photo ids of the slots the current pick will fill, in slot order; rebuilt on every tap and
     * read when the upload starts.
     */
    private var idsList = ArrayList<String>()

    override fun initView() {
        mViewBinding.bannerEditVideo.setAdapter(mBannerAdapter)
            .addBannerLifecycleObserver(this)
        mViewBinding.bannerEditVideo.setBannerGalleryMZ(63)
        mViewBinding.rvEditVideo.apply {
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mImageAdapter
        }
        // Shown while the photo list has no rows.
        mImageAdapter.setEmptyView(R.layout.comm_empty)
        // Opens the picker over commEmptyContainer for the tapped slot, hiding the activity's
        // bottom controls and title until a result or cancel restores them.
        mImageAdapter.setOnItemClickListener { _, _, position ->
            if (mIsUploadFinish) {
                val row = mImageAdapter.getItem(position)
                mViewBinding.commEmptyContainer.visiable()
                (mContext as EditVideoActivity).hideBottomController()
                (mContext as EditVideoActivity).disableTitle()
                mNowSelectPosition = position
                // mSnapsIndex is 1-based, so a slot with mSnapsIndex 3 shows banner page 2.
                mViewBinding.bannerEditVideo.setCurrentItem(row.mSnapsIndex - 1)
                // A fresh preview list per tap keeps URLs from an earlier pick out of this crop
                // session.
                previewPhotoList = ArrayList()
                idsList = ArrayList()
                val linearLayout =
                    mViewBinding.rvEditVideo.parent as ViewGroup
                val measuredHeight = linearLayout.measuredHeight //获取父布局的测量高度
                Logger.d("当前的测量高度为${measuredHeight}")
                val layoutParams = mViewBinding.commEmptyContainer.layoutParams
                // Overlay height is the grid parent's height measured at tap time plus 300 px; the
                // params object is changed in place, so the new height applies when the container
                // is next laid out.
                layoutParams.height = measuredHeight + 300
                if (row.mOssUrl.isEmpty()) {
                    //如果是空的
                    //判断是否能利用空位置启动1-9张图片
                    val canChooseNumber = getCanChooseNumber(position)
                    // One crop ratio per fillable slot, built from that slot's own width and
                    // height, so each picked photo is cropped to the shape of the slot it will
                    // fill.
                    val aspectRatios = ArrayList<AspectRatio>()
                    // Each slot that the multi-pick can fill adds its id, preview and crop ratio
                    // in slot order. Picked photo number k later pairs with idsList[k] when
                    // uploading.
                    for (y in position until position + canChooseNumber) {
                        // Example: tapping slot 4 with canChooseNumber 3 walks slots 4, 5 and 6,
                        // giving three ids, three preview URLs and three ratios.
                        val item = mImageAdapter.getItem(y)
                        idsList.add(item.mPhotoId)
                        // Snapshot index 0 falls back to banner page 0; any other index is shifted
                        // down by one.
                        previewPhotoList.add(mBannerAdapter.getData(if (item.mSnapsIndex == 0) 0 else item.mSnapsIndex - 1).mSnapsOUrl)
                        aspectRatios.add(
                            AspectRatio(
                                null,
                                item.mWidth,
                                item.mHeight
                            )
                        )
                    }
                    // Guard for a count of 0, so the tapped slot alone is still offered.
                    if (idsList.isEmpty()) {
                        previewPhotoList.add(mBannerAdapter.getData(if (row.mSnapsIndex == 0) 0 else row.mSnapsIndex - 1).mSnapsOUrl)
                        idsList.add(row.mPhotoId)
                    }
                    //裁剪配置
                    val options = UCrop.Options()
                    options.setHideBottomControls(false)
                    options.setFreeStyleCropEnabled(false)
                    // The tapped slot's size serves both as the fixed aspect ratio and as the
                    // maximum output size.
                    options.withMaxResultSize(row.mWidth, row.mHeight)
                    options.withAspectRatio(row.mWidth, row.mHeight)
                    options.setShowSetImageType(true)
                    options.setShowCropFrame(true)
                    options.setExtraShowPreviewView(true)
                    // Start index and select start number are both position + 1, matching the
                    // 1-based slot numbers drawn on the grid.
                    options.setStartPhotoIndex(position + 1)
                    options.setPreviewPhotoList(previewPhotoList)
                    options.setMultipleCropAspectRatio(*aspectRatios.toTypedArray())
                    options.setCompressionQuality(100)
                    options.isCropDragSmoothToCenter(true)
                    // Multi pick of up to canChooseNumber photos, falling back to single mode when
                    // only one slot is free; the selection listener keeps the banner in step with
                    // the picker while photos are chosen.
                    PictureSelector.create(context as AppCompatActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageSpanCount(3)
                        .setOnPhotoSelectListener { success, result, position ->
                            if (row.mSnapsIndex != 0) {
                                // Only taps on slots with a nonzero snapshot index move the banner
                                // while picking.
                                Logger.d("当前照片选择是否:${success},照片的位置:${position}")
                                // Collects the entries whose isNeedShow is false; the first one's
                                // num decides which slot's snapshot is shown.
                                val data = arrayListOf<LocalMedia>()
                                result.forEach {
                                    if (!it.isNeedShow) {
                                        data.add(it)
                                    }
                                }
                                if (success) {
                                    // With no such entries, the banner moves to the slot after the
                                    // chosen ones: mNowSelectPosition 4 with 2 results shows slot
                                    // 6's snapshot, or the last page when that passes the end of
                                    // the grid.
                                    if (data.isNullOrEmpty()) {
                                        if (mNowSelectPosition + result.size >= mImageAdapter.data.size) {
                                            mViewBinding.bannerEditVideo.setCurrentItem(
                                                mBannerAdapter.realCount - 1
                                            )
                                        } else {
                                            mViewBinding.bannerEditVideo.setCurrentItem(
                                                mImageAdapter.getItem(mNowSelectPosition + result.size).mSnapsIndex - 1
                                            )
                                        }
                                    } else {
                                        // num - 1 is used as a grid index, which lines up with
                                        // numbering started at position + 1; a num of 0 leaves the
                                        // banner where it is.
                                        if (data[0].num - 1 >= 0) {
                                            mViewBinding.bannerEditVideo.setCurrentItem(
                                                mImageAdapter.getItem(data[0].num - 1).mSnapsIndex - 1
                                            )
                                        }
                                    }
                                } else {
                                    // Deselecting the only photo leaves nothing to show.
                                    if (data.isNotEmpty() && data[0].num - 1 >= 0) {
                                        mViewBinding.bannerEditVideo.setCurrentItem(
                                            mImageAdapter.getItem(data[0].num - 1).mSnapsIndex - 1
                                        )
                                    }
                                }
                            }
                        }
                        .isDirectReturnSingle(true)
                        .setSelectorUIStyle(VideoStyle(mContext))
                        .isPreviewImage(false)
                        .isDisplayCamera(false)
                        .setSelectStartNumber(position + 1)
                        .isPreviewFullScreenMode(false)
                        .setMaxSelectNum(canChooseNumber)
                        .setSelectionMode(if (canChooseNumber > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                        .setCropEngine(MyCropEngine(mContext, options))
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .buildLaunch(R.id.comm_empty_container,
                            object : OnResultCallbackListener<LocalMedia> {
                                // Hides the overlay, restores the activity controls, marks
                                // result.size slots from mNowSelectPosition as uploading and
                                // blocks further taps until the URLs come back.
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    mViewBinding.commEmptyContainer.gone()
                                    (mContext as EditVideoActivity).showBottomController()
                                    (mContext as EditVideoActivity).enableTitle()
                                    // Slots are marked by count from the tapped slot, so photo k
                                    // goes to slot mNowSelectPosition + k, the same slot whose id
                                    // sits at idsList[k].
                                    for (index in mNowSelectPosition until mNowSelectPosition + result.size) {
                                        mImageAdapter.getItem(index).isupload = true
                                    }
                                    mIsUploadFinish = false
                                    mImageAdapter.notifyItemRangeChanged(
                                        mNowSelectPosition,
                                        result.size
                                    )
                                    // mPhotoListData's observer starts the upload with idsList
                                    // as it was built when the slot was tapped.
                                    mPhotoListData.postValue(result.filterNotNull() as ArrayList<LocalMedia>?)
                                }

                                // Cancelling only restores the screen; idsList and
                                // previewPhotoList keep the values built for this tap until the
                                // next tap rebuilds them.
                                override fun onCancel() {
                                    ToastUtils.show("取消上传")
                                    mViewBinding.commEmptyContainer.gone()
                                    (mContext as EditVideoActivity).enableTitle()
                                    (mContext as EditVideoActivity).showBottomController()
                                }
                            })
                } else {
                    // A filled slot is replaced one photo at a time, so idsList and the preview
                    // list hold only this slot.
                    idsList.add(row.mPhotoId)
                    // As for an empty slot, mSnapsIndex 0 previews the first banner page.
                    val snapsPosition = if (row.mSnapsIndex == 0) 0 else row.mSnapsIndex - 1
                    Logger.d("图片下载地址:${mBannerAdapter.getData(snapsPosition).mSnapsOUrl}")
                    previewPhotoList.add(mBannerAdapter.getData(snapsPosition).mSnapsOUrl)
                    val options = UCrop.Options()
                    options.setHideBottomControls(false)
                    options.setFreeStyleCropEnabled(false)
                    options.setShowSetImageType(true)
                    options.setShowCropFrame(true)
                    options.setStartPhotoIndex(position + 1)
                    options.setExtraShowPreviewView(true)
                    options.setPreviewPhotoList(previewPhotoList)
                    options.withAspectRatio(row.mWidth, row.mHeight)
                    options.withMaxResultSize(row.mWidth, row.mHeight)
                    options.isCropDragSmoothToCenter(true)
                    // Single pick into the same overlay container and crop engine, with no
                    // selection listener, so the banner stays on this slot's snapshot.
                    PictureSelector.create(context as AppCompatActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .setSelectorUIStyle(VideoStyle(mContext))
                        .isPreviewFullScreenMode(false)
                        .isPreviewImage(false)
                        .isDisplayCamera(false)
                        .setImageSpanCount(3)
                        .setCropEngine(MyCropEngine(mContext, options))
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .buildLaunch(R.id.comm_empty_container,
                            object : OnResultCallbackListener<LocalMedia> {
                                // Same flow as for an empty slot: one slot is marked uploading and
                                // the result is posted unchanged.
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    mViewBinding.commEmptyContainer.gone()
                                    (mContext as EditVideoActivity).enableTitle()
                                    (mContext as EditVideoActivity).showBottomController()
                                    for (index in mNowSelectPosition until mNowSelectPosition + result.size) {
                                        mImageAdapter.getItem(index).isupload = true
                                    }
                                    mIsUploadFinish = false
                                    mImageAdapter.notifyItemRangeChanged(
                                        mNowSelectPosition,
                                        result.size
                                    )
                                    mPhotoListData.postValue(result)
                                }

                                override fun onCancel() {
                                    ToastUtils.show("取消上传")
                                    mViewBinding.commEmptyContainer.gone()
                                    (mContext as EditVideoActivity).showBottomController()
                                    (mContext as EditVideoActivity).enableTitle()
                                }
                            })
                }
            } else {
                // Taps made during an upload are refused with a toast.
                ToastUtils.show("请等待上传完成再选择")
            }
        }
        // Text mode replaces the grid's adapter and layout manager with the text list, and banner
        // paging then drives changeLinkText instead of changeLinkPhoto.
        if (videoType == 1) {
            mViewBinding.tvEditVideoTitle.text = "点击可更改对应文字"
            mViewBinding.rvEditVideo.apply {
                adapter = mTextAdapter
                layoutManager = LinearLayoutManager(mContext)
                mViewBinding.bannerEditVideo.addOnPageChangeListener(object :
                    OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Each page change moves the highlight to the text rows linked to the new
                    // page.
                    override fun onPageSelected(position: Int) {
                        changeLinkText(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        } else {
            mViewBinding.bannerEditVideo.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each page change moves the highlight stroke to the grid slots linked to the new
                // page.
                override fun onPageSelected(position: Int) {
                    changeLinkPhoto(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Clears the stroke on the slots linked to the previous page, then sets it on those linked to
     * the new page. mLinkList holds 1-based slot numbers, so [3, 4, 5] maps to items 2 to 4. The
     * refresh range starts at the first entry and spans the list size, so it covers every linked
     * slot only when the list is ascending and consecutive, and each page needs at least one entry
     * because [0] is read.
     */
    private fun changeLinkPhoto(position: Int) {
        if (mBannerLastPosition != -1) {
            mBannerAdapter.getData(mBannerLastPosition).mLinkList.forEach {
                mImageAdapter.getItem(it - 1).isLinkSelect = false
            }
            // The non-null payload sends ImageAdapter to its payload convert, which redraws only
            // the stroke and skips the image load.
            mImageAdapter.notifyItemRangeChanged(
                mBannerAdapter.getData(mBannerLastPosition).mLinkList[0] - 1,
                mBannerAdapter.getData(mBannerLastPosition).mLinkList.size,
                "hahah"
            )
        }
        mBannerAdapter.getData(position).mLinkList.forEach {
            mImageAdapter.getItem(it - 1).isLinkSelect = true
        }
        mImageAdapter.notifyItemRangeChanged(
            mBannerAdapter.getData(position).mLinkList[0] - 1,
            mBannerAdapter.getData(position).mLinkList.size,
            "hahah"
        )
        // Remembered so the next page change can clear these slots.
        mBannerLastPosition = position
    }

    /**
     * Same highlight swap as changeLinkPhoto, applied to the text rows, with the same 1-based,
     * consecutive link rules.
     */
    private fun changeLinkText(position: Int) {
        if (mBannerLastPosition != -1) {
            mBannerAdapter.getData(mBannerLastPosition).mLinkList.forEach {
                mTextAdapter.getItem(it - 1).isLinkSelect = false
            }
            mTextAdapter.notifyItemRangeChanged(
                mBannerAdapter.getData(mBannerLastPosition).mLinkList[0] - 1,
                mBannerAdapter.getData(mBannerLastPosition).mLinkList.size,
                "hahah"
            )
        }
        mBannerAdapter.getData(position).mLinkList.forEach {
            mTextAdapter.getItem(it - 1).isLinkSelect = true
        }
        mTextAdapter.notifyItemRangeChanged(
            mBannerAdapter.getData(position).mLinkList[0] - 1,
            mBannerAdapter.getData(position).mLinkList.size,
            "hahah"
        )
        mBannerLastPosition = position
    }

    /**
     * 获得实际可以选择的张数
     */
    private fun getCanChooseNumber(position: Int): Int {
        // Counts the consecutive empty slots a multi pick may fill from position: the distance to
        // the first slot whose URL is not blank, capped at 9 and at the list end. When position is
        // exactly 10 before the end, all nine slots ahead exist, so the scan covers them.
        if (position == mImageAdapter.data.size - 10) {
            for (y in position until position + 9) {
                if (mImageAdapter.data[y].mOssUrl.isNotBlank()) {
                    return y - position
                }
            }
        }
        // Near the end fewer than ten slots remain, so the scan stops at the list size. Example:
        // 12 slots, position 5, first filled slot 8 gives 3; with none filled, the final min gives
        // 7.
        if (position > mImageAdapter.data.size - 10) {
            for (y in position until mImageAdapter.data.size) {
                if (mImageAdapter.data[y].mOssUrl.isNotBlank()) {
                    return y - position
                }
            }
        } else {
            // Example: 20 slots, position 3, slot 6 filled gives 3; with no filled slot in 3 to
            // 11, the final min gives min(17, 9) = 9.
            for (y in position until position + 9) {
                if (mImageAdapter.data[y].mOssUrl.isNotBlank()) {
                    return y - position
                }
            }
        }
        // The caller only asks for a slot with an empty URL, so the scan never stops at position
        // itself and the result there is at least 1.
        return min(mImageAdapter.data.size - position, 9)
    }

    /**
     * Ties together the picker result, the upload result, the template load and the text save;
     * each observer is bound to this fragment's lifecycle.
     */
    override fun startObserver() {
        super.startObserver()
        // mIsUploadFinish is already false when this fires, so no new tap can have rebuilt
        // idsList, and it still holds the ids for this pick.
        mPhotoListData.observe(this) {
            val mMoviesIds = (mContext as EditVideoActivity).mMoviesIds
            mViewModel.uploadImages(mMoviesIds, idsList, it)
        }
        // URLs are written in pick order into the slots from mNowSelectPosition on, clearing each
        // slot's uploading mark and setting the activity's edit flag. An empty list leaves
        // mIsUploadFinish false.
        mViewModel.mUrlListData.observe(this) {
            it.forEachIndexed { index, value ->
                val item = mImageAdapter.getItem(mNowSelectPosition + index)
                item.isupload = false
                mIsUploadFinish = true
                item.mOssUrl = value
                (mContext as EditVideoActivity).mIsEdit = true
            }
            // The banner then moves to the slot after the filled ones, or to its last page when
            // they reach the grid's end; for example, 12 slots, start 9 and three URLs give 12 >=
            // 12, so the last page is shown.
            if (mNowSelectPosition + it.size >= mImageAdapter.data.size) {
                mViewBinding.rvEditVideo.scrollToPosition(mImageAdapter.data.size)
                mViewBinding.bannerEditVideo.setCurrentItem(mBannerAdapter.realCount - 1)
            } else {
                mViewBinding.bannerEditVideo.setCurrentItem(
                    mImageAdapter.getItem(mNowSelectPosition + it.size).mSnapsIndex - 1
                )
            }
            mImageAdapter.notifyItemRangeChanged(mNowSelectPosition, it.size)
        }
        // In text mode the banner gets the text snapshots and the list gets the text rows;
        // otherwise it gets the image snapshots and the photo rows. setNewInstance receives a
        // mutable copy of the rows.
        mActivityViewModel.mGetVideoEditInformationData.observe(this) {
            if (videoType == 1) {
                mBannerAdapter.setDatas(it.mTextsnap.mRows)
                mTextAdapter.setNewInstance(it.mText.mRows.toMutableList())
                // Page 0 is highlighted only when image snapshots exist and the first photo row
                // has a snapshot index; both modes test the photo data here.
                if (it.mImgsnap.mTotal >= 1) {
                    if (it.mPhoto.mTotal > 0 && it.mPhoto.mRows[0].mSnapsIndex != 0) {
                        changeLinkText(0)
                    }
                }
            } else {
                mBannerAdapter.setDatas(it.mImgsnap.mRows)
                mImageAdapter.setNewInstance(it.mPhoto.mRows.toMutableList())
                if (it.mImgsnap.mTotal >= 1) {
                    if (it.mPhoto.mTotal > 0 && it.mPhoto.mRows[0].mSnapsIndex != 0) {
                        changeLinkPhoto(0)
                    }
                }
            }
        }
        // Saved text goes into the row at mNowSelectPosition, which was set when that row's popup
        // opened.
        mViewModel.mSaveTextResultData.observe(this) {
            (mContext as EditVideoActivity).mIsEdit = true
            val item = mTextAdapter.getItem(mNowSelectPosition)
            item.mText = it
            mTextAdapter.notifyItemChanged(mNowSelectPosition)
        }
    }

    override fun initData() {
    }

    override fun initNeedRefreshData() {
    }

    /**
     * A text row tap points the banner at the row's own index, records that index and opens an
     * input popup whose field is limited to the row's mMaxlength characters.
     */
    override fun initOnClick() {
        mTextAdapter.setOnItemClickListener { _, _, position ->
            val item = mTextAdapter.getItem(position)
            mViewBinding.bannerEditVideo.setCurrentItem(position)
            mNowSelectPosition = position
            XPopup.Builder(mContext)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        (popupView as InputConfirmPopupView).getEditText()
                            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(item.mMaxlength)))
                    }
                })
                .autoOpenSoftInput(true)
                .asInputConfirm(
                    "修改该处文案", "",
                    item.mText,
                    item.mRemark
                ) { text ->
                    //保存文字信息
                    val mMoviesIds = (mContext as EditVideoActivity).mMoviesIds
                    // The result comes back through mSaveTextResultData, which updates the row.
                    mViewModel.saveText(text, mMoviesIds, item.mId)
                }
                .show()
        }
    }

    /**
     * Crop preview URLs for the current pick, one per fillable slot, handed to the crop options.
     */
    private var previewPhotoList = ArrayList<String>()

    /**
     * Photo cells load mOssUrl, with a placeholder for empty or failed loads. They draw a stroke 4
     * wide when linked to the current banner page and 0 otherwise, show an uploading tip while
     * isupload is set, show the tag only when it is not blank, and show a 1-based slot number.
     */
    class ImageAdapter :
        BaseQuickAdapter<getVideoEditInformation.Photo.Row, BaseViewHolder>(R.layout.item_edit_video_image) {
        override fun convert(
            holder: BaseViewHolder,
            item: getVideoEditInformation.Photo.Row
        ) {
            Glide.with(context)
                .load(item.mOssUrl)
                .placeholder(R.drawable.edit_video_photo_placeholder_ic)
                .error(R.drawable.edit_video_photo_placeholder_ic)
                .into(holder.getView<ImageView>(R.id.iv_edit_video_image))
            val frameLayout = holder.itemView as ShapeFrameLayout
            if (item.isLinkSelect) {
                frameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                    .setStrokeWidth(4).intoBackground()
            } else {
                frameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                    .setStrokeWidth(0).intoBackground()
            }
            holder.setVisible(R.id.tv_item_edit_video_upload_tips, item.isupload)
            holder.setVisible(R.id.tv_edit_video_tag, item.mPhotoTag.isNotBlank())
            holder.setText(R.id.tv_edit_video_tag, item.mPhotoTag)
            // The number comes from the holder's layout position, so it follows the cell's place
            // in the grid.
            holder.setText(R.id.tv_edit_video_position, (holder.layoutPosition + 1).toString())
        }

        // Any payload, such as the one sent by changeLinkPhoto, redraws only the stroke; an empty
        // payload list falls back to a full bind.
        override fun convert(
            holder: BaseViewHolder,
            item: getVideoEditInformation.Photo.Row,
            payloads: List<Any>
        ) {
            if (payloads.isEmpty()) {
                convert(holder, item)
            } else {
                val shapeFrameLayout = holder.itemView as ShapeFrameLayout
                if (item.isLinkSelect) {
                    shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                        .setStrokeWidth(4).intoBackground()
                } else {
                    shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                        .setStrokeWidth(0).intoBackground()
                }
            }
        }
    }

    /**
     * Text rows show their text and the same linked-page stroke as the photo cells.
     */
    class TextAdapter :
        BaseQuickAdapter<getVideoEditInformation.Text.Row, BaseViewHolder>(R.layout.item_edit_video_text) {
        override fun convert(holder: BaseViewHolder, item: getVideoEditInformation.Text.Row) {
            holder.setText(R.id.tv_item_edit_video_content, item.mText)
            val shapeFrameLayout = holder.itemView as ShapeFrameLayout
            if (item.isLinkSelect) {
                shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                    .setStrokeWidth(4).intoBackground()
            } else {
                shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                    .setStrokeWidth(0).intoBackground()
            }
        }

        /**
         * Payload updates from changeLinkText redraw only the stroke; with no payload the row is
         * fully rebound.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: getVideoEditInformation.Text.Row,
            payloads: List<Any>
        ) {
            if (payloads.isEmpty()) {
                convert(holder, item)
            } else {
                val shapeFrameLayout = holder.itemView as ShapeFrameLayout
                if (item.isLinkSelect) {
                    shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                        .setStrokeWidth(4).intoBackground()
                } else {
                    shapeFrameLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#4FC8D6"))
                        .setStrokeWidth(0).intoBackground()
                }
            }
        }
    }

    companion object {
        const val VIDEO_LIST_TYPE = "GET_VIDEO_LIST_TYPE"
        /**
         * Stores the mode under VIDEO_LIST_TYPE, which videoType reads back on first use.
         */
        fun newInstance(type: Int) =
            EditVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        VIDEO_LIST_TYPE,
                        type
                    )
                }
            }
    }
}
