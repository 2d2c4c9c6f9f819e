/*
 * A bottom popup that previews one video template by auto-playing its preview clip in an embedded
 * player, listing four facts about it, and offering create, favourite and share actions. onCreate
 * builds the UI from the template row (bean), starts playback and wires clicks through initClick.
 * Create and favourite go through the passed view model's launchTask and act only on the server's
 * response code. Sharing opens a second popup that calls back into NewShareDialogClick with a type
 * number. The isPrepared flag, set by the player's onPrepared callback, gates beforeDismiss, and
 * both dismissal and lifecycle pause stop playback.
 */
package com.normevex.video.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.imageLoader
import coil.load
import coil.request.ImageRequest

import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.TencentShareUIListener
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.DialogVideoPreviewBinding
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.manage.ChoiceJump
import com.normevex.video.manage.DataManage
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.brivolio.kotlinExt.bmpToByteArrayAndCompress
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.dp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toClickSpan
import com.brivolio.kotlinExt.toColorSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent

import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoPreviewDialog(
    context: Context,
    var isLong: Boolean,
    var bean: getVideoMuBanBean.Row,
    var mViewModel:MyBaseViewModel
) : BottomPopupView(context),ShareBookType02Dialog.ShareBookDialogClick , KoinComponent,
    DefaultLifecycleObserver {

    /**
     * The WeChat and QQ share APIs and the two shared singletons below are resolved through Koin
     * on first access.
     */
    private val mWechatApi:IWXAPI  by inject()
    private val mTencentApi:Tencent by inject()
    val mDataManage:DataManage by inject()
    val mMyAndroidViewModel:MyAndroidViewModel by inject()
    /**
     * NONE thread-safety is enough because the binding is only touched from UI callbacks, and it
     * can only be created once popupImplView has been inflated, so it must not be read before
     * onCreate.
     */
    private val bind:DialogVideoPreviewBinding by lazy(LazyThreadSafetyMode.NONE){
        DialogVideoPreviewBinding.bind(popupImplView)
    }

    /**
     * Starts false and is never read from the server here; it flips only after a favourite or
     * unfavourite request returns code 0.
     */
    var isCollection = false
    /**
     * Icons for the four info rows, in the same order as mStringList; the third entry marks the
     * expandable "editable text" row.
     */
    private val mDrawableList = listOf(
        R.drawable.dialog_video_preview_video_lenth_ic,
        R.drawable.dialog_video_preview_photo_number_ic,
        R.drawable.dialog_video_preview_change_text_ic,
        R.drawable.dialog_video_preview_music_name_ic)
    /**
     * The text at index 2 is replaced in onCreate with the real count of editable texts before any
     * row is built.
     */
    private val mStringList = mutableListOf(
        "视频时长:${bean.mMovieLength}",
        "可替换图片:${bean.mPhotoNumber}",
        "可更改文字:45处 点击查看",
        "歌曲名:${bean.mBgmName}")

    override fun onCreate() {
        super<BottomPopupView>.onCreate()
        // Each "<br>"-separated part of mRemark is one editable text; an empty remark still yields
        // one empty entry, so the count is never 0.
        val list = bean.mRemark.split("<br>")
        mStringList[2] = "可更改文字:${list.size}处 点击查看"
        if (isLong){
            // The long layout gets a 311dp player to fit the 640dp popup height set in
            // getPopupHeight.
            bind.gsyPlayerDialogVideoPreview.layoutParams.height = 311f.dp.toInt()
        }
        bind.gsyPlayerDialogVideoPreview.apply {
            setNeedShowWifiTip(false)
            backButton.isGone = true
            titleTextView.isGone = true
        }

        // Only onPrepared changes state here; the other callbacks just log or are empty.
        bind.gsyPlayerDialogVideoPreview.setVideoAllCallBack(
            object : VideoAllCallBack {
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于onStartPrepared")
                }
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于onPrepared")
                    isPrepared = true
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于onClickStartIcon")

                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {

                }

                override fun onClickStop(url: String?, vararg objects: Any?) {

                }

                override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {

                }

                override fun onClickResume(url: String?, vararg objects: Any?) {

                }

                override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {

                }

                override fun onClickSeekbar(url: String?, vararg objects: Any?) {

                }

                override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于onAutoComplete")

                }

                override fun onComplete(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于onComplete")
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

                }

                override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

                }

                override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

                }

                override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

                }

                override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

                }

                override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    Logger.d("视频处于错误的状态")
                }

                override fun onClickStartThumb(url: String?, vararg objects: Any?) {

                }

                override fun onClickBlank(url: String?, vararg objects: Any?) {

                }

                override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

                }
            })
        // Sets the preview URL with caching off and no headers; the simulated tap on the start
        // button below then starts playback as soon as the popup opens.
        bind.gsyPlayerDialogVideoPreview.setUpLazy(
            bean.mPreviewUrl,
            false,
            null,
            null,
            "测试"
        )
        bind.gsyPlayerDialogVideoPreview.startButton.performClick()



        // Passes the split remark so the expand view can list every editable text without
        // splitting again.
        addAllTextView(list)
        // isCollection is always false at this point unless a caller sets it before the popup is
        // shown, so normally the empty-favourite icon is loaded.
        if (isCollection){
            bind.ivDialogVideoPreviewCollection.load(context.getResDrawable(R.drawable.dialog_video_preview_collectioned_ic))
        }else{
            bind.ivDialogVideoPreviewCollection.load(context.getResDrawable(R.drawable.dialog_video_preview_collection_ic))
        }
        bind.tvDialogVideoPreviewTitle.text = bean.mMubanNameCh
        initClick()
    }

    private fun initClick() {
        // Creates the project through the older endpoint (useNew = false) and closes the popup
        // right after the task is launched, without waiting for its result.
        bind.llDialogVideoPreviewEnsure.setClick {
            createMV(false)
            dismiss()
        }

        bind.ivDialogVideoPreviewShare.setClick {
            XPopup.Builder(context)
                .asCustom(
                    ShareBookType02Dialog(
                        context,
                        this
                    )
                )
                .show()
        }

        bind.ivDialogVideoPreviewCollection.setClick {
            // Without logged-in user info the click only redirects to login through ChoiceJump.
            if (mDataManage.userInfoData.value!=null){
                // The flag and the icon change together, only when the server answers code 0.
                if (isCollection){
                    unCollectionVideo()
                }else{
                    collectionVideo()
                }
            }else{
                ChoiceJump(context,"Video")
            }
        }

        bind.imageView15.setClick {
            dismiss()
        }
    }

    /**
     * useNew selects between the two create endpoints. The response code picks the path: 0 opens
     * the editor, 45000 shows the server message in a tip dialog, and one of two login-error
     * messages logs the user out. Any other result offers either work management or the VIP
     * centre.
     */
    private fun createMV(useNew:Boolean) {
        mViewModel.launchTask {
            val repose = if (useNew){
                mViewModel.mApiServer.newCreateMVVideo(bean.mMovieIdS)
            }else{
                mViewModel.mApiServer.createMVVideo(bean.mMovieIdS)
            }
            // On success the shared view model is told the video list needs showing, and the
            // editor receives the ids from the JSON primitive in data, a fixed count of 5, the
            // title and an unpaid flag.
            if (repose.code == 0){
                mMyAndroidViewModel.setSNeedToVideoList(true)
                val intent = Intent(context, EditVideoActivity::class.java)
                intent.putExtra("EDIT_VIDEO_IDS",repose.data!!.jsonPrimitive.content)
                intent.putExtra("EDIT_VIDEO_LOST_COUNT",5)
                intent.putExtra("EDIT_VIDEO_TITLE", bean.mMubanNameCh)
                intent.putExtra("EDIT_VIDEO_IS_PAY",false)
                context.startActivity(intent)
                // When opened from any host other than the home screen, that host activity is
                // finished after the editor starts; the cast assumes the context is an
                // AppCompatActivity.
                if (context !is HomeMainActivity){
                    (context as AppCompatActivity).finish()
                }
            }else if (repose.code==45000){
                XPopup.Builder(context)
                    .asCustom(
                        VideoTipDialog(
                            context,
                            mTitleString = "温馨提示",
                            mContentString = repose.message?:"",
                            mEnsureString = "确认",
                        ) {}
                    ).show()
            }else if (repose.message=="登录信息失效"||repose.message=="token信息有误"){
                // The loginViewIsStarted check keeps several failing requests from clearing user
                // info and opening login more than once.
                if (!MyApplication.loginViewIsStarted){
                    ToastUtils.show("登录失效，已在其他设备登录")
                    mDataManage.putUserInfo(null)
                    ChoiceJump(context,"Video")
                }
            } else{
                XPopup.Builder(context)
                    .asCustom(
                        VideoEnsureTipsDialog(
                            context,
                            "温馨提示",
                            repose.message?:"",
                            "作品管理",
                            "购买视频",
                            true,
                            cancelBlock = {
                                if (context is HomeMainActivity){
                                    (context as HomeMainActivity).setNowPager(1)
                                }else{
                                    // When opened outside the home screen, the view model flag is
                                    // set and HomeMainActivity is started with CLEAR_TOP, which
                                    // returns to an existing home instance. Inside the home
                                    // screen, setNowPager(1) switches the page directly.
                                    mMyAndroidViewModel.setSNeedToVideoList(true)
                                    val homeIntent = Intent(context, HomeMainActivity::class.java)
                                    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    context.startActivity(homeIntent)
                                }
                            }){
                            // The confirm button of this dialog opens the VIP centre.
                            context.startActivity(Intent(context, VideoVipCenterActivity::class.java))
                        }
                    ).show()
            }
        }
    }

    /**
     * The icon and the flag change only on code 0; on any other code the UI stays as it was and
     * nothing is shown.
     */
    private fun collectionVideo(){
        mViewModel.launchTask {
            val repose = mViewModel.mApiServer.collectionVideoPreview(bean.mMovieIdS)
            if (repose.code == 0){
                bind.ivDialogVideoPreviewCollection.load(context.getResDrawable(R.drawable.dialog_video_preview_collectioned_ic))
                isCollection = true
            }
        }
    }
    private fun unCollectionVideo(){
        mViewModel.launchTask {
            val repose = mViewModel.mApiServer.unCollectionVideoPreview(bean.mMovieIdS)
            if (repose.code == 0){
                bind.ivDialogVideoPreviewCollection.load(context.getResDrawable(R.drawable.dialog_video_preview_collection_ic))
                isCollection = false
            }
        }
    }


    /**
     * Rebuilds the info rows from scratch, so it is also the "collapse" action of the expanded
     * view. The first click span replaces all rows with a collapse line plus the full list of
     * editable texts. Tapping that collapse line calls this method again to restore the four rows.
     */
    private fun addAllTextView(split: List<String>) {
        bind.llDialogVideoPreviewContainer.removeAllViews()
        mDrawableList.forEach {
            val view = TextView(context)
            view.setTextColor(Color.parseColor("#666666"))
            // childCount works as the row index because the container was cleared above and each
            // iteration adds exactly one view, giving 0, 1, 2, 3.
            val s = mStringList[bind.llDialogVideoPreviewContainer.childCount]
            if (it == R.drawable.dialog_video_preview_change_text_ic){
                // Example with three remark parts: s = "可更改文字:3处 点击查看". The colon is at 5, so end
                // = 6, and the space is at 8. Grey covers the span 6..8 (the count) and the click
                // span 8..length (the action text).
                val end = s.indexOf(":")+1
                view.text = s.toColorSpan(end .. s.indexOf(" "),Color.parseColor("#999999"))
                    .toClickSpan(s.indexOf(" ") .. s.length,Color.parseColor("#4FC8D6")){
                        val tempView = TextView(view.context)
                        tempView.setTextColor(Color.parseColor("#666666"))
                        bind.llDialogVideoPreviewContainer.removeAllViews()
                        // The collapse text has the same length and layout as s, because
                        // split.size equals the count already in s and both action texts have the
                        // same length. That is why the indices computed from s also fit here.
                        tempView.text = "可更改文字:${split.size}处 点击收起"
                            .toColorSpan(end .. s.indexOf(" "),Color.parseColor("#999999"))
                            .toClickSpan(s.indexOf(" ") .. s.length,Color.parseColor("#4FC8D6")){
                                addAllTextView(split)
                            }
                        val drawable1 = context.getResDrawable(mDrawableList[2])
                        drawable1!!.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
                        tempView.compoundDrawablePadding = 25
                        tempView.setCompoundDrawables(drawable1, null, null, null)
                        tempView.movementMethod = LinkMovementMethod.getInstance()
                        bind.llDialogVideoPreviewContainer.addView(tempView)


                        // Scrolling movement lets a list longer than 10 lines be scrolled inside
                        // this TextView.
                        val tvAll = TextView(tempView.context)
                        tvAll.setTextColor(Color.parseColor("#666666"))
                        tvAll.ellipsize = TextUtils.TruncateAt.MARQUEE
                        tvAll.maxLines = 10
                        tvAll.isFocusableInTouchMode = true
                        val stringBuilder = SpannableStringBuilder()
                        // Builds "【0】a【1】b…" and colours each entry from just after its 】 to the
                        // current end. For the first entry "【0】a", oldLength = 0, 】 is at 2, so
                        // the span is 3..4.
                        split.forEachIndexed { index, s ->
                            stringBuilder.apply {
                                val oldLength = length
                                append("【$index】$s")
                                val start = indexOf("】",oldLength)+1
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#4FC8D6")),
                                    start,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        tvAll.movementMethod = ScrollingMovementMethod.getInstance()
                        tvAll.text = stringBuilder
                        bind.llDialogVideoPreviewContainer.addView(tvAll)
                    }
                // LinkMovementMethod is required for the click span to receive taps.
                view.movementMethod = LinkMovementMethod.getInstance()
            }else{
                // Plain rows colour everything from the colon to the end, the colon included.
                view.text = s.toColorSpan(s.indexOf(":") .. s.length,Color.parseColor("#999999"))
            }
            val drawable1 = context.getResDrawable(it)
            // The bounds must be set explicitly because setCompoundDrawables draws nothing without
            // them; a missing drawable throws here.
            drawable1!!.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
            view.setCompoundDrawables(drawable1, null, null, null)
            view.layoutParams = LinearLayoutCompat.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            ).apply {
                setMargins(0,30,0,0)
            }
            view.compoundDrawablePadding = 25
            bind.llDialogVideoPreviewContainer.addView(view)
        }

    }
    /**
     * Set true by the player's onPrepared callback and never reset.
     */
    private var isPrepared = false
    override fun beforeDismiss() {
        // Until the preview has been prepared, the base beforeDismiss step is skipped.
        if (isPrepared){
            super.beforeDismiss()
        }
    }

    override fun onDismiss() {
        Logger.d("Xpop走道这里了,onDismiss")
        super.onDismiss()
        // The pause runs after super.onDismiss so the player never keeps playing behind a closed
        // popup.
        bind.gsyPlayerDialogVideoPreview.onVideoPause()
    }

    /**
     * Lifecycle callback that pauses the preview when the observed owner pauses, mirroring
     * onDismiss.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger.d("Xpop走道这里了,onPause")
        bind.gsyPlayerDialogVideoPreview.onVideoPause()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_preview
    }
    override fun getPopupHeight(): Int {
        return if (isLong){
            640f.dp.toInt()
        }else{
            // Without the long layout, the popup uses the base class's max height as its height.
            super.getMaxHeight()
        }
    }

    /**
     * The type numbers come from ShareBookType02Dialog: 1 is a WeChat chat, 2 is the WeChat
     * timeline, 3 copies the link, 4 is QQ and 5 is Qzone. Any other value does nothing.
     */
    override fun NewShareDialogClick(type: Int) {
        when(type){
            1->{
                val webpageObject = WXWebpageObject()
                webpageObject.webpageUrl = bean.mLink
                val msg = WXMediaMessage(webpageObject)
                msg.title = bean.mMubanNameCh
                msg.description = bean.mSContent
                // Hardware bitmaps are disallowed so the loaded drawable is a readable software
                // BitmapDrawable that can be compressed into thumbData. The WeChat request is sent
                // only from the image target, so nothing is shared if the cover fails to load.
                val loader = context.imageLoader
                lifecycleScope.launch {
                    val request = ImageRequest.Builder(context)
                        .allowHardware(false)
                        .data(bean.mFmUrl)
                        .target {
                            val bitmap = (it as BitmapDrawable).bitmap
                            msg.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                            val req = SendMessageToWX.Req()
                            req.message = msg
                            req.scene = SendMessageToWX.Req.WXSceneSession
                            mWechatApi.sendReq(req)
                        }
                        .build()
                    // enqueue returns at once; the target callback sends the request when loading
                    // finishes.
                    loader.enqueue(request)
                }
            }
            2->{
                val webpageObject = WXWebpageObject()
                webpageObject.webpageUrl = bean.mLink
                val msg = WXMediaMessage(webpageObject)
                msg.title = bean.mMubanNameCh
                msg.description = bean.mSContent
                val loader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(bean.mFmUrl)
                    .allowHardware(false)
                    .target {
                        val bitmap = (it as BitmapDrawable).bitmap
                        // Logs the decoded cover size before it is compressed into the thumbnail
                        // bytes.
                        Logger.d("当前我下载的图片大小为:${bitmap.allocationByteCount}")
                        msg.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                        val req = SendMessageToWX.Req()
                        req.message = msg
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                        mWechatApi.sendReq(req)
                    }
                    .build()
                lifecycleScope.launch {
                    // execute suspends inside the coroutine until the load completes, running the
                    // same target callback as case 1 before it returns.
                    loader.execute(request)
                }
            }
            3->{
                context.copyToClipboard(bean.mLink)
                ToastUtils.show("复制分享链接成功")
            }
            4->{
                val bundle = Bundle()
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, bean.mMubanNameCh);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, bean.mSContent);
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, bean.mLink);
                // QQ takes a single image URL string, while the Qzone case below takes the cover
                // URL as a one-item list.
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,bean.mFmUrl)

                // The Tencent SDK needs an activity, so the cast assumes the popup's context is an
                // AppCompatActivity.
                mTencentApi.shareToQQ(context as AppCompatActivity, bundle, TencentShareUIListener())
            }
            5->{
                val bundle = Bundle()
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, bean.mMubanNameCh);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, bean.mSContent);
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, bean.mLink);
                bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, arrayListOf(bean.mFmUrl));
                mTencentApi.shareToQzone(context as AppCompatActivity,bundle,TencentShareUIListener())
            }
        }
    }
}
