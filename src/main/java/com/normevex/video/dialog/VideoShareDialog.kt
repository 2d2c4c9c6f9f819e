/*
 * Shows a bottom sheet where the user edits the share title and content of a video, swaps its
 * cover and shares it to QQ, Qzone or WeChat, or copies its link. The getVideoSharebean instance
 * is shared state: the cover upload writes the new URL into it, and every share reads the link and
 * cover from it. Each share, copy or close first calls updateMsg, which strips whitespace from the
 * content and then saves the title and content through ApiServer in hostScope. mQueryMap is filled
 * from the bean only when it arrives empty, and the same map is passed on to
 * VideoShareSettingDialog.
 */
package com.normevex.video.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.h5.normevex.createVideo.editVideo.bean.getVideoSharebean
import com.h5.normevex.loadEngine.MyCropEngine
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.TencentShareUIListener
import com.normevex.video.databinding.DialogMyVideoShareBinding
import com.normevex.video.http.ApiServer
import com.normevex.video.loadEngine.GlideEngine
import com.brivolio.kotlinExt.bmpToByteArrayAndCompress
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.getTextAndNull
import com.brivolio.kotlinExt.setClick
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * hostScope is the lifecycle scope of the screen that opens the dialog: the cover upload and the
 * saves wait in it until that screen is resumed.
 */
class VideoShareDialog(context: Context,
                       var movieIds: String,
                       var bean: getVideoSharebean,
                       var hostScope: LifecycleCoroutineScope,
                       var mQueryMap: MutableMap<String, String> = mutableMapOf()
                       ): BottomPopupView(context), KoinComponent {
    /**
     * Koin resolves this with get() as soon as the dialog is constructed, while the two SDK
     * clients below use inject() and are resolved lazily on first access.
     */
    val mApiServer: ApiServer = get()
    private val mWechatApi: IWXAPI by inject()
    private val mTencentApi: Tencent by inject()
    /**
     * These limits only build the counter labels such as "12/48". Nothing shown here stops longer
     * input.
     */
    private val MAX_TITLE_INPUT = 48
    private val MAX_CONTENT_INPUT = 60
    private val mPresetTextStringList = arrayListOf("我们结婚啦！ 佳期已定，欣喜相逢，敬备喜宴，静候您的到来！",
        "我们决定陪伴彼此度过漫长岁月，请接收我们的婚礼邀请!",
        "人的一生有三万多天，很开心这一天，你专门为我们而来！",
        "哈喽，好久不见，甚是想念，我们婚礼见哟！",
        "陪伴彼此成长，经历彼此喜欢，我们要结婚啦！很开心有你的到来！",
        "请各位亲朋好友兄弟们姐妹们串好班，请好假，我们相约不见不散！",
        "婚礼不单单是一个仪式，更是一场相聚，诚邀您的到来，我们不见不散！",
        "有传言说我最近要结婚了，在这里我要澄清下，是真的！特邀您参加！",
        "新婚囍，新婚乐，同欢喜，共添福，倡导低碳生活，特此电子邀请！",
        "经历了爱情的长途跑，迎来了今朝的百年好，诚邀您参加我们的婚礼！")
    /**
     * This counter grows by one on each "see other" click and is reduced modulo the preset list
     * size when it is used.
     */
    private var mSelectPresetPosition = 0
    /**
     * The binding is lazy because popupImplView can only be bound once the layout is inflated. It
     * is first touched in onCreate.
     */
    private val mViewBinding by lazy {
        DialogMyVideoShareBinding.bind(popupImplView)
    }

    init {
        // A non-empty map passed in by the caller is kept as it is. This lets edits made in
        // VideoShareSettingDialog survive when that dialog is reopened from here.
        if (mQueryMap.isEmpty()) {
            mQueryMap["movie_id_s"] = movieIds
            mQueryMap["tr_buttons_use"] = bean.mTrButtonsUse
            mQueryMap["m_phone"] = bean.mMPhone
            mQueryMap["bmapln"] = bean.mBmapln
            mQueryMap["bmapla"] = bean.mBmapla
            mQueryMap["mcode_type"] = bean.mMcodeType
            mQueryMap["year"] = bean.mYear
            mQueryMap["month"] = bean.mMonth
            mQueryMap["day"] = bean.mDay
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_video_share
    }

    override fun onCreate() {
        super.onCreate()
        // This click closes the current sheet and opens the settings popup with the same bean,
        // scope and query map, so both dialogs work on the same objects.
        mViewBinding.frameLayout5.setClick {
            dismiss()
            XPopup.Builder(context).asCustom(VideoShareSettingDialog(context, movieIds, hostScope, bean, mQueryMap)).show()
        }
        // updateMsg only schedules its network calls in hostScope, so the save still runs after
        // dismiss removes this view.
        mViewBinding.tvDialogShareMyVideoShareClose.setClick {
            updateMsg()
            dismiss()
        }
        // The watchers are added before the setText calls below. Those calls therefore fire
        // afterTextChanged and fill in the counters for the bean's initial text.
        mViewBinding.etDialogMyVideoShareInputContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                mViewBinding.tvDialogMyVideoShareContentCount.text = "${s.length}/${MAX_CONTENT_INPUT}"
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

        })
        mViewBinding.etDialogMyVideoShareInputTitle.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                mViewBinding.tvDialogMyVideoShareInputTitleCount.text = "${s.length}/${MAX_TITLE_INPUT}"

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

        })
        // The cover loads from bean.mSUrl, which is the field the upload callback overwrites.
        mViewBinding.etDialogMyVideoShareInputContent.setText(bean.mSContant)
        mViewBinding.ivDialogMyVideoShareCover.load(bean.mSUrl)
        mViewBinding.etDialogMyVideoShareInputTitle.setText(bean.mSTitle)
        mViewBinding.ivDialogMyVideoShareCover.setClick {
            // The crop is locked to a square and capped at 300×300 pixels, with no free-style
            // resizing.
            val mOptions = UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(false)
                setShowCropFrame(true)
                withAspectRatio(300F, 300F)
                withMaxResultSize(300, 300)
                isCropDragSmoothToCenter(true)
            }
            // This is a single-image gallery pick with the crop engine attached, so
            // result[0].cutPath is the cropped file.
            PictureSelector.create(context as AppCompatActivity)
                .openGallery(SelectMimeType.ofImage()).setImageSpanCount(3)
                .isPreviewImage(false).isDisplayCamera(false)
                .isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(MyCropEngine(context, mOptions))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        Logger.e("裁剪后的地址为:${result[0].cutPath}")
                        // The upload and cover reload wait until the lifecycle is resumed. The
                        // server returns the new cover URL as a JSON primitive, which the shares
                        // then use. A failed upload is shown.
                        hostScope.launchWhenResumed {
                            try {
                                val file =  File(result[0].cutPath)
                                val requestBody: RequestBody =  file.asRequestBody("multipart/form-data".toMediaType())
                                // If data is not a JsonElement, the cast throws, and if it is not
                                // a primitive, jsonPrimitive throws. Both errors land in the catch
                                // block below.
                                val resultData = mApiServer.uploadImageToServer(bean.mShowIdS, requestBody).data as JsonElement
                                bean.mSUrl = resultData.jsonPrimitive.content
                                mViewBinding.ivDialogMyVideoShareCover.load(bean.mSUrl)
                            } catch (e: Exception) {
                                ToastUtils.show("网络请求失败：${e.message}")
                            }
                        }
                    }

                    override fun onCancel() {
                        ToastUtils.show("取消上传")
                    }
                })
        }
        mViewBinding.tvDialogShareMyVideoShareQq.setClick {
            shareToQQ(1)
        }
        mViewBinding.tvDialogShareMyVideoShareZone.setClick {
            shareToQQ(2)
        }
        mViewBinding.tvDialogShareMyVideoShareWechat.setClick {
            shareToWechat(1)
        }
        mViewBinding.tvDialogShareMyVideoShareFriend.setClick {
            shareToWechat(2)
        }
        mViewBinding.tvDialogMyVideoShareContentSeeOther.setClick {
            // The counter cycles through the presets. With 10 entries, the 1st click shows index
            // 0, the 10th shows index 9 and the 11th wraps back to index 0.
            mViewBinding.etDialogMyVideoShareInputContent.setText(mPresetTextStringList[mSelectPresetPosition % mPresetTextStringList.size])
            mSelectPresetPosition += 1
        }
        // The link is copied after updateMsg has started the save, and the sheet then closes.
        mViewBinding.tvDialogShareMyVideoShareCopy.setClick {
            updateMsg()
            context.copyToClipboard(bean.mLink)
            ToastUtils.show("复制分享链接成功")
            dismiss()
        }
    }

    /**
     * A type of 1 sends to scene 0, the SDK's chat session. Any other type sends to scene 1, the
     * timeline. The title and description come from the edit fields rather than from the bean.
     */
    private fun shareToWechat(type: Int) {
        updateMsg()
        val webPage = WXWebpageObject().apply {
            webpageUrl = bean.mLink
        }
        val msg = WXMediaMessage(webPage).apply {
            title = mViewBinding.etDialogMyVideoShareInputTitle.text.toString()
            description = mViewBinding.etDialogMyVideoShareInputContent.text.toString()
        }
        val loader = context.imageLoader
        val sendRequest = SendMessageToWX.Req().apply {
            this.message = msg
            this.scene =  if (type == 1) 0 else 1
        }
        // The request is built with hardware bitmaps turned off so the decoded pixels can be read
        // for the thumbnail compression. The request is only sent from onSuccess, so if the cover
        // fails to load, nothing is shared and the sheet stays open.
        val request = ImageRequest.Builder(context)
            .allowHardware(false) // Disable hardware bitmaps.
            .data(bean.mSUrl)
            .target(
                onSuccess = { result ->
                    val bitmap = (result as BitmapDrawable).bitmap
                    msg.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                    mWechatApi.sendReq(sendRequest)
                    dismiss()
                }
            ).build()

        // enqueue does not suspend. It only schedules the load, and the target callback does the
        // sending later.
        lifecycleScope.launch {
            loader.enqueue(request)
        }

    }

    private fun shareToQQ(type: Int) {
        updateMsg()
        // Type 1 shares to QQ with the title and summary taken from the bean. Any other type
        // shares to Qzone with the title from the edit field. Both use req_type 1.
        if (type == 1) {
            val params = Bundle().apply {
                putInt("req_type", 1)
                putString("title", bean.mSTitle)
                putString("summary", bean.mSContant)
                putString("targetUrl", bean.mLink)
                putString("imageUrl", bean.mSUrl)
            }
            mTencentApi.shareToQQ(context as AppCompatActivity, params, TencentShareUIListener())
        } else {
            val params = Bundle().apply {
                putInt("req_type", 1)
                putString("title", mViewBinding.etDialogMyVideoShareInputTitle.text.toString()) //分享的标题。
                putString("summary", bean.mSContant)  //分享的摘要。
                putString("targetUrl", bean.mLink)  //分享的链接。
                // Qzone takes its image as a string list, here holding only the current cover URL.
                putStringArrayList("imageUrl",arrayListOf(bean.mSUrl))    //分享的图片, 以ArrayList<String>的类型传入，以便支持多张图片
            }
            mTencentApi.shareToQzone(context as AppCompatActivity, params, TencentShareUIListener())
        }
    }

    private fun updateMsg() {
        // The regex removes CR/LF pairs, newlines, literal backslash-n sequences and every
        // whitespace character, so "a b\nc" becomes "abc". The cleaned text is written back to the
        // field and also sent to the server.
        val content = mViewBinding.etDialogMyVideoShareInputContent.text.toString().replace("(\\r\\n|\\n|\\\\n|\\s)".toRegex(), "")
        mViewBinding.etDialogMyVideoShareInputContent.setText(content)
        // The title is read only when hostScope resumes. If getTextAndNull yields null, it shows a
        // toast and a fixed placeholder title is saved instead.
        hostScope.launchWhenResumed {
            var title = mViewBinding.etDialogMyVideoShareInputTitle.getTextAndNull { ToastUtils.show("请输入文字") } ?: "无内容"
            // The title and content are saved before notificationWebCreate is called. A failed
            // request is shown.
            try {
                mApiServer.updateTitleAndContent(title, content, bean.mShowIdS)
                mApiServer.notificationWebCreate(bean.mShowIdS)
            } catch (e: Exception) {
                ToastUtils.show("网络请求失败：${e.message}")
            }
        }
    }
}
