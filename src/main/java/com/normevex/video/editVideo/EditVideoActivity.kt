/*
 * Hosts the video edit screen: intent extras supply the title, the movie ids, the count of free
 * exports left and whether the video is paid, and initData asks the view model for the video's
 * edit information. A two-page ViewPager2 of EditVideoFragment is switched only by bottom-bar
 * children 1 and 2; child 0 opens a preview, child 3 opens EditMusicActivity and child 4 starts
 * the export flow. Paid videos pick an export choice in a dialog, while unpaid ones confirm a free
 * export or call refreshUserInfo. Any value on mStartResultData closes the screen, and onDestroy
 * clears the picture selector cache.
 */
package com.normevex.video.editVideo

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.h5.normevex.base.MyBaseTitleActivity
import com.h5.normevex.createVideo.editVideo.bean.getVideoEditInformation
import com.h5.normevex.createVideo.editVideo.viewModel.EditVideoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.normevex.customView.textView.ClickChangeStyleTextView
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.databinding.EditVideoActivityBinding
import com.normevex.video.dialog.ChooseExportVideoDialog
import com.normevex.video.dialog.EditVideoPreviewDialog
import com.normevex.video.dialog.VideoEnsureTipsDialog
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.brivolio.kotlinExt.getResColor
import com.brivolio.kotlinExt.gone
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toAbsoluteSizeSpan
import com.brivolio.kotlinExt.toColorSpan
import com.brivolio.kotlinExt.visiable
import com.luck.picture.lib.manager.PictureCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class EditVideoActivity :
    MyBaseTitleActivity<EditVideoViewModel, EditVideoActivityBinding>() {

    /**
     * Keys of the intent extras read by the lazy fields below, so a caller must put its values
     * under these exact names.
     */
    companion object {
        const val EDIT_VIDEO_TITLE = "EDIT_VIDEO_TITLE"
        const val EDIT_VIDEO_IDS = "EDIT_VIDEO_IDS"

        /**
         * 可免费导出数量
         */
        const val EDIT_VIDEO_LOST_COUNT = "EDIT_VIDEO_LOST_COUNT"

        /**
         * 是否付费
         */
        const val EDIT_VIDEO_IS_PAY = "EDIT_VIDEO_IS_PAY"
    }

    /**
     * Null when the extra is missing; it is passed straight to the title bar.
     */
    private val mTitle: String? by lazy {
        intent.getStringExtra(EDIT_VIDEO_TITLE)
    }
    /**
     * Falls back to an empty string, and is sent unchanged to every view-model call and to
     * EditMusicActivity.
     */
    val mMoviesIds: String by lazy {
        intent.getStringExtra(EDIT_VIDEO_IDS) ?:""
    }

    /**
     * Defaults to 0, and with 0 an unpaid export goes straight to refreshUserInfo instead of a
     * confirmation dialog.
     */
    private val mMoviesLostCount: Int by lazy {
        intent.getIntExtra(EDIT_VIDEO_LOST_COUNT, 0)
    }

    /**
     * Defaults to false, which sends startExportStep down the free-export path.
     */
    private val mMoviesIsPay: Boolean by lazy {
        intent.getBooleanExtra(EDIT_VIDEO_IS_PAY, false)
    }

    /**
     * Stays null until the information observer delivers it, which is why the preview and music
     * handlers return early while it is null.
     */
    private var mVideoInformation: getVideoEditInformation? = null

    /**
     * 编辑操作标识
     */
    var mIsEdit = false

    /**
     * The result does not come back from this call but arrives later on
     * mGetVideoEditInformationData, observed in startObserver.
     */
    override fun initData() {
        mViewModel.getEditVideoInformation(mMoviesIds)
    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.mGetVideoEditInformationData.observe(this) {
            this.mVideoInformation = it
            // With no photos, the screen opens on the second page by faking a tap on child 2,
            // which runs the same handler as a real tap.
            if (it.mPhoto.mTotal == 0) {
                mViewBinding.llBottomSelectContainer[2].performClick()
            }
        }
        // The emitted value is ignored; any emission finishes the activity.
        mViewModel.mStartResultData.observe(this) {
            finish()
        }
        // Registers the ticket-count observer here so it is added once, together with the other
        // observers.
        checkHasMvTimes()
    }

    fun showBottomController() {
        mViewBinding.llBottomSelectContainer.visiable()
    }

    fun hideBottomController() {
        mViewBinding.llBottomSelectContainer.gone()
    }


    /**
     * The bottom container's children are looked up by index (0 preview, 1 and 2 page tabs, 3
     * music, 4 export), so reordering them in the layout changes what each one does.
     */
    override fun initView() {
        setTopBar()
        // With swiping off, the page changes only through the tab handlers below.
        mViewBinding.vp2EditVideoInformation.isUserInputEnabled = false
        // Always two pages; the position is handed to EditVideoFragment.newInstance so each page
        // knows which one it is.
        val pagerAdapter =
            object : FragmentStateAdapter(this@EditVideoActivity) {
                override fun createFragment(position: Int): Fragment {
                    return EditVideoFragment.newInstance(position)
                }

                override fun getItemCount(): Int {
                    return 2
                }
            }
        mViewBinding.vp2EditVideoInformation.adapter = pagerAdapter
        // The preview and the music tab need mVideoInformation, set by the information observer;
        // until it has arrived they do nothing.
        mViewBinding.llBottomSelectContainer[0].setClick {
            if (mVideoInformation == null) return@setClick
            XPopup.Builder(mContext)
                .asCustom(
                    EditVideoPreviewDialog(
                        mContext,
                        mVideoInformation!!.mPreviewLink,
                        ""
                    )
                )
                .show()
        }

        mViewBinding.commTopBar.setTitle(mTitle)
        // Children 1 and 2 act as mutually exclusive tabs: each marks itself selected and clears
        // the other, and both casts throw if either child is not a ClickChangeStyleTextView.
        mViewBinding.llBottomSelectContainer[1].setClick {
            (it as ClickChangeStyleTextView).isSelect = true
            (mViewBinding.llBottomSelectContainer[2] as ClickChangeStyleTextView).isSelect = false
            mViewBinding.vp2EditVideoInformation.setCurrentItem(0)
        }

        mViewBinding.llBottomSelectContainer[2].setClick {
            (it as ClickChangeStyleTextView).isSelect = true
            (mViewBinding.llBottomSelectContainer[1] as ClickChangeStyleTextView).isSelect = false
            mViewBinding.vp2EditVideoInformation.setCurrentItem(1)
        }


        // default_music is true only when both the music id and name are blank; for example id ""
        // and name "" gives true, while id "" and name "a" gives false.
        mViewBinding.llBottomSelectContainer[3].setClick {
            if (mVideoInformation == null) return@setClick
            val intent = Intent(this, EditMusicActivity::class.java)
            intent.putExtra("MOVIES_IDS", mMoviesIds)
            intent.putExtra(
                "default_music", if (mVideoInformation!!.mMusicId.isBlank()
                    && mVideoInformation!!.mMusicName.isBlank()
                ) {
                    true
                } else {
                    false
                }
            )
            intent.putExtra(
                "default_music_id", mVideoInformation!!.mMusicId
            )
            startActivity(intent)
        }
        mViewBinding.llBottomSelectContainer[4].setClick {
            startExportStep()
        }

    }

    /**
     * Only a left-bar click reacts, calling the base class's setTitleLeftClick; disableTitle
     * replaces this listener with one that does nothing, and calling this method again brings the
     * handling back.
     */
    fun enableTitle() {
        mViewBinding.commTopBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                setTitleLeftClick()
            }

            override fun onRightClick(titleBar: TitleBar) {

            }

            override fun onTitleClick(titleBar: TitleBar) {

            }
        })
    }

    /**
     * 禁用顶部标题栏的点击事件
     */

    fun disableTitle() {
        mViewBinding.commTopBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
            }

            override fun onRightClick(titleBar: TitleBar) {

            }

            override fun onTitleClick(titleBar: TitleBar) {

            }
        })
    }

    /**
     * When the screen comes back to the front, a non-empty MyApplication.mDefaultMusicId is copied
     * into the loaded information.
     */
    override fun onRestart() {
        super.onRestart()
        if (MyApplication.mDefaultMusicId != "") {
            mVideoInformation!!.mMusicId = MyApplication.mDefaultMusicId
        }

    }

    /**
     * Three branches: a paid video lets the user choose the export; an unpaid one with free
     * exports left asks for confirmation; otherwise the user info is refreshed.
     */
    private fun startExportStep() {
        if (mMoviesIsPay) {
            XPopup.Builder(mContext)
                .asCustom(ChooseExportVideoDialog(mContext) {
                    val info = mDataManage.userInfoData.value!!
                    if (it == 3) {
                        //导出超清
                        val spannableString = SpannableStringBuilder()
                        spannableString.append("渲染导出超清后即可下载\n")
                        val relativeSizeSpan = RelativeSizeSpan(0.7f)
                        // Both spans start at startIndex, so both cover only the note. The first
                        // line has 11 characters plus the newline, so the note starts at index 12.
                        val span = ForegroundColorSpan(Color.parseColor("#D84C2F"))
                        val startIndex = spannableString.length
                        spannableString.append("注：导出超清后，视频将不可再编辑。")
                        spannableString.setSpan(span, startIndex, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(
                            relativeSizeSpan,
                            startIndex,
                            spannableString.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Freezes the built text into an immutable SpannedString before handing it
                        // to the dialog.
                        val spannableStringBuilder = SpannedString(spannableString)
                        XPopup.Builder(mContext)
                            .asCustom(
                                VideoEnsureTipsDialog(
                                    mContext,
                                    "确认导出超清？", spannableStringBuilder
                                ) {
                                    mViewModel.startExport(
                                        mMoviesIds,
                                        it.toString()
                                    )
                                }
                            )
                            .show()
                    } else {
                        mViewModel.startExport(
                            mMoviesIds,
                            it.toString()
                        )
                    }

                })
                .show()
        } else {
            if (mMoviesLostCount > 0) {
                // When mIsEdit is false a styled note is added. With 3 exports left, the first
                // line is 12 characters, and after two newlines the note's first character falls
                // at index 14; colour and a size of 12 are applied from there to the string's
                // length.
                val spannableStringBuilder =
                    if (mIsEdit) {
                        "标清免费导出次数剩余${mMoviesLostCount}次"
                    } else {
                        val tips = "标清免费导出次数剩余${mMoviesLostCount}次\n" +
                                "\n注:本次并未做任何修改"
                        tips
                            .toColorSpan(
                                IntRange(
                                    tips.indexOf("注"),
                                    tips.length
                                ),
                                Color.parseColor("#D84C2F")
                            ).toAbsoluteSizeSpan(
                                IntRange(
                                    tips.indexOf("注"),
                                    tips.length
                                ),
                                12, true
                            )
                    }

                // Whichever message is shown, confirming always exports with "1".
                XPopup.Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext,
                            "确认导出视频？",
                            spannableStringBuilder, "取消", "确定", false, null
                        ) {
                            mViewModel.startExport(
                                mMoviesIds,
                                "1"
                            )
                        }
                    ).show()
            } else {
                // Reached when the video is unpaid and no free exports are left.
                mViewModel.refreshUserInfo()
            }
        }
    }


    /**
     * Shows the ticket confirmation when the count is null or non-zero, and a purchase prompt when
     * it is exactly 0.
     */
    private fun checkHasMvTimes() {
        mViewModel.mRMMVADTimesData.observe(this) {
            if (it == null || it != 0) {
                val spannableString = SpannableStringBuilder()
                spannableString.append("确认使用视频券导出视频？\n")
                spannableString.append("剩余视频券")
                val span =
                    ForegroundColorSpan(mContext.getResColor(R.color.video_secondary_theme_color))
                // The count goes in coloured; a null count prints as "null". For example, a count
                // of 2 and mAdTimes of 5 colour the 2 and the 5 in the message.
                spannableString.append(it.toString(), span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.append("张，请柬券")
                val span1 =
                    ForegroundColorSpan(mContext.getResColor(R.color.video_secondary_theme_color))
                // Needs the user info to be loaded already, because value is dereferenced with !!.
                spannableString.append(mDataManage.userInfoData.value!!.mAdTimes.toString(), span1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.append("张")
                val spannableStringBuilder = SpannedString(spannableString)
                XPopup.Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext, "温馨提示", spannableStringBuilder
                        ) {
                            // This export passes a third argument "1", unlike the other
                            // startExport calls.
                            mViewModel.startExport(
                                mMoviesIds,
                                "1",
                                "1"
                            )
                        }
                    ).show()

            } else {
                XPopup.Builder(mContext)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            mContext, "温馨提示", "标清免费导出次数已用完\n如需导出请购买视频劵",
                            "取消", "购买视频"
                        ) {
                            // Confirming the purchase prompt opens VideoVipCenterActivity instead
                            // of exporting.
                            startActivity(Intent(mContext, VideoVipCenterActivity::class.java))
                        }
                    ).show()
            }
        }


    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {

    }

    /**
     * Runs on every destroy, configuration changes included, so the cache is deleted even when the
     * activity is only recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        PictureCacheManager.deleteAllCacheDirFile(mContext)
    }


}
