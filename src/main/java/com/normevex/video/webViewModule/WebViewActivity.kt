/*
 * Hosts an X5 web page and links it to native features: the WeChat and QQ share SDKs, payment,
 * image saving and navigation. The page reaches native code through the bridge registered as
 * "injs", which calls doAction with a numeric type code and an optional string. Sharing runs in
 * two steps. Type 16 decodes the payload into mShareBean and opens the share dialog. The dialog's
 * choice then comes back through NewShareDialogClick, which reads that same bean. Page-to-page
 * state crosses activity instances through the global mBackDoJsName and through
 * mUploadInvitationMusicInfo in the shared view model. Types 3 and 20 write these values, and
 * onRestart consumes them once and then clears them.
 */
package com.normevex.video.webViewModule

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.h5.normevex.webViewModule.WebViewClick
import com.h5.normevex.webViewModule.WebViewInterface
import com.h5.normevex.webViewModule.bean.ShareBean
import com.h5.normevex.webViewModule.bean.ShareToWechat
import com.h5.normevex.webViewModule.bean.jumpInformationBean
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.TencentShareUIListener
import com.normevex.video.WherePay
import com.normevex.video.databinding.CommWebviewActivityBinding
import com.normevex.video.di.HttpHelp
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.dialog.ShareBookType02Dialog
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.manage.ChoiceJump
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.normevex.video.mBackDoJsName
import com.last_coffee.liubaselib.httpUtils.ActionFailState
import com.last_coffee.liubaselib.httpUtils.ErrorState
import com.last_coffee.liubaselib.httpUtils.StateActionEvent
import com.brivolio.customview.webView.WebViewTitleCallback
import com.brivolio.kotlinExt.bmpToByteArrayAndCompress
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.shareImageToWechat
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.connect.share.QQShare
import com.tencent.connect.share.QzoneShare
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.Tencent
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Serves as the bridge target for the page and as the listener for the share dialog, so both
 * doAction and NewShareDialogClick run on this instance.
 */
class WebViewActivity : AppCompatActivity(), WebViewClick, ShareBookType02Dialog.ShareBookDialogClick {
    /**
     * Binding is created lazily without synchronization because it is only touched from the main
     * thread, first in onCreate.
     */
    private val mViewBinding: CommWebviewActivityBinding by lazy(LazyThreadSafetyMode.NONE) { CommWebviewActivityBinding.inflate(layoutInflater) }
    private val mViewModel: WebViewViewModel by viewModels()
    /**
     * Injected app-wide view model, shared with other screens, that carries music, pay and
     * payment-origin state between activities.
     */
    private val mMyAndroidViewModel: MyAndroidViewModel by inject()
    /**
     * Set in onCreate before any listener can read it; always absolute after the http prefix
     * check.
     */
    private lateinit var mLinkUrl: String
    /**
     * Assigned only by doAction type 16; NewShareDialogClick would throw if the dialog were used
     * before that.
     */
    private lateinit var mShareBean: ShareBean
    private var canEditText: Boolean = false

    /**
     * Internal rather than private so code elsewhere in the module can reach the same WeChat API
     * instance.
     */
    internal val mWechatApi: IWXAPI by inject()
    private val mTencentApi: Tencent by inject()
    private var isTitleShare: Boolean = true

    /**
     * 保存启动WebView的参数
     */
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        /**
         * Builds the launch intent used both by other screens and by this class to open nested
         * pages; the title is a fallback used when the page reports no title.
         */
        fun newInstance(context: Context, url: String, title: String): Intent {
            val launchIntent = Intent(context, WebViewActivity::class.java)
            launchIntent.putExtra(EXTRA_URL, url)
            launchIntent.putExtra(EXTRA_TITLE, title)
            return launchIntent
        }
    }

    /**
     * Configures the status bar, resolves the URL and picks the title-bar button from it, then
     * wires the bridge, the client and the title callback before observing view-model state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        statusBar {
            color = ContextCompat.getColor(this@WebViewActivity, R.color.common_background_grey)
            fitWindow = true
            light = true
        }

        //设置请求链接
        mLinkUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        // A value without the http prefix is treated as a path relative to the app's H5 root; an
        // empty extra becomes the root itself.
        if (!mLinkUrl.startsWith("http")) {
            mLinkUrl = "https://app.wedding-invite.example/h5app/$mLinkUrl"
        }
        Logger.e("当前网页请求链接为：$mLinkUrl")
        //配置标题显示的内容
        if (mLinkUrl.contains("watch/watchshow.jsp")) {
            //通过请求链接的不同，来判断是否显示右侧的按钮，便于设定不同按钮的事件
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.dialog_edit_share).setRightIconGravity(Gravity.START or Gravity.LEFT)
        } else if (mLinkUrl.contains("watch/watchmuban.jsp")) {
            // Each listed page gets the same share icon; matching is by substring for the two
            // watch pages and by exact equality for the rest.
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.dialog_edit_share).setRightIconGravity(Gravity.START or Gravity.LEFT)
        } else if (mLinkUrl == "https://s.wedding-invite.example/html/ReK7Kdv11Q") {
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.dialog_edit_share).setRightIconGravity(Gravity.START or Gravity.LEFT)
        } else if (mLinkUrl == "https://www.wedding-invite.example/mo1/homeapp.jsp") {
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.dialog_edit_share).setRightIconGravity(Gravity.START or Gravity.LEFT)
        } else if (mLinkUrl == "https://s.wedding-invite.example/wenjuan/29B3D0486CF5FB1168") {
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.dialog_edit_share).setRightIconGravity(Gravity.START or Gravity.LEFT)
        } else {
            // Any other page starts with no right button; doAction type 19 can add one later.
            mViewBinding.tbCommTitle.setRightIcon(null)
        }

        mViewBinding.tbCommTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                onBackPressed()
            }

            // Edit pages open a fixed follow-up page; every other page goes down the share path.
            override fun onRightClick(titleBar: TitleBar) {
                //用于判断当前H5界面是来自于哪一个链接，如果是编辑页面的链接，直接打开新的H5界面
                if (mLinkUrl.contains("h5_edit.jsp")) {
                    startActivity(newInstance(this@WebViewActivity, "https://www.wedding-invite.example/package/wenjuan/m/57", ""))
                } else {
                    isTitleShare = false
                    // These three pages get a hard-coded share card, sent through doAction 16 so
                    // it follows the same decode-and-dialog path as a card sent by the page.
                    if (mLinkUrl == "https://s.wedding-invite.example/html/ReK7Kdv11Q") {
                        val shareBean = ShareBean(
                            "1",
                            "1",
                            "https://s.wedding-invite.example/html/ReK7Kdv11Q",
                            "我们结婚啦，诚邀您参加我们的婚礼！",
                            "王小明&李小红的婚礼邀请",
                            "https://s.wedding-invite.example/share/e326ac6758e743568c9b0b05d62589ab.jpg",
                            "",
                            "")
                        doAction(16, HttpHelp.json.encodeToString(shareBean))
                    }
                    if (mLinkUrl == "https://www.wedding-invite.example/mo1/homeapp.jsp") {
                        val shareBean = ShareBean(
                            "1",
                            "1",
                            "https://www.wedding-invite.example/mo1/homeapp.jsp",
                            "制作您的专属电子请柬（热门崽崽/公众号长页海报请柬均免费制作）",
                            "示例影楼 Sample Studio",
                            "https://res.media-cdn.example/mer/879f1adb0274411aa17edc85e0932186.jpg",
                            "",
                            "")
                        doAction(16, HttpHelp.json.encodeToString(shareBean))
                    }
                    if (mLinkUrl == "https://s.wedding-invite.example/wenjuan/29B3D0486CF5FB1168") {
                        val shareBean = ShareBean(
                            "1",
                            "1",
                            "https://s.wedding-invite.example/wenjuan/29B3D0486CF5FB1168",
                            "爱他，就带她来拍示例影楼",
                            "网络预约专项6000元升级礼包",
                            "https://s.wedding-invite.example/static/sjbdzsfm.jpg",
                            "",
                            "")
                        // The getShareInfoFromJs script below runs on every non-edit page,
                        // including after a preset card has already been handed to doAction.
                        doAction(16, HttpHelp.json.encodeToString(shareBean))
                    }
                    //利用JS来生成分享回调内容
                    mViewBinding.wvLoad.loadUrl("javascript:getShareInfoFromJs()")
                }
            }

            override fun onTitleClick(titleBar: TitleBar?) {

            }
        })
        mViewBinding.wvLoad.apply {
            loadUrl(mLinkUrl)
        }
        // Exposes WebViewInterface to page scripts under the name "injs"; its calls arrive in
        // doAction on this activity.
        mViewBinding.wvLoad.addJavascriptInterface(WebViewInterface(this, this), "injs")
        mViewBinding.wvLoad.webViewClient = object : WebViewClient() {
            override fun onPageFinished(p0: WebView, url: String?) {
                super.onPageFinished(p0, url)
                // Replaces the title with the loaded document's title once each page finishes.
                mViewBinding.tbCommTitle.setTitle(p0.title)
            }

            // Every link the page follows is handled outside this WebView, so navigation never
            // replaces the current page in place.
            override fun shouldOverrideUrlLoading(p0: WebView?, request: WebResourceRequest): Boolean {
                Logger.d("从WebView中获取的url跳转")
                // Only links within this page's own site open here, where the native bridge is
                // exposed; any other link goes to the system's browser.
                val site = Uri.parse(mLinkUrl).host.orEmpty().split('.').takeLast(2).joinToString(".")
                val host = request.url.host.orEmpty()
                // Matching links open in a new WebViewActivity, where the bridge is also present;
                // other links go to an ACTION_VIEW intent.
                val launchIntent = if (host == site || host.endsWith(".$site")) newInstance(this@WebViewActivity,
                    request.url.toString(), "网站访问"
                ) else Intent(Intent.ACTION_VIEW, request.url)
                startActivity(launchIntent)
                // Returning true tells the WebView that the navigation was handled and must not be
                // loaded here.
                return true
            }
        }
        Logger.e("当前是否使用X5内核：${mViewBinding.wvLoad.x5WebViewExtension}")

        // If the page reports an empty title, the title falls back to the one passed in
        // EXTRA_TITLE.
        mViewBinding.wvLoad.mTitleCallBack = object : WebViewTitleCallback {
            override fun setTitle(title: String) {
                if (title.isEmpty()) {
                    mViewBinding.tbCommTitle.setTitle(intent.getStringExtra(EXTRA_TITLE))
                } else {
                    mViewBinding.tbCommTitle.setTitle(title)
                }
            }
        }
        // The WebView itself observes the lifecycle, so it follows the activity's pause, resume
        // and destroy.
        lifecycle.addObserver(mViewBinding.wvLoad)
        mViewBinding.btnUseJs.setClick {
        }
        // Observation starts after the views are wired, so an error toast can appear as soon as a
        // request fails.
        startObserver()
    }

    private fun startObserver() {
        // Errors and failed actions from WebViewViewModel appear as toasts; other states are
        // ignored.
        mViewModel.mStateLiveData.observe(this, ::handleStateEvent)
    }

    private fun handleStateEvent(stateActionEvent: StateActionEvent) {
        when (stateActionEvent) {
            is ErrorState -> ToastUtils.show("网络请求失败：${stateActionEvent.message}")
            is ActionFailState -> ToastUtils.show("操作失败：${stateActionEvent.message}")
            else -> {}
        }
    }

    /**
     * Runs when the user returns to this page from an activity started above it, and applies what
     * that activity left behind.
     */
    override fun onRestart() {
        super.onRestart()
        Logger.d("WebView开始重载")
        // A global one-shot callback set by doAction 3 in the child page. It is run here and then
        // cleared, so it fires once and only in the page underneath.
        if (mBackDoJsName.isNotEmpty()) {
            mViewBinding.wvLoad.loadUrl("javascript:${mBackDoJsName}()")
            mBackDoJsName = ""
        }
        //回退选择后，同步选中的音乐到H5
        if (mMyAndroidViewModel.mUploadInvitationMusicInfo != null && mMyAndroidViewModel.mUploadInvitationMusicInfo?.isEdit == true) {
            // The null and isEdit checks above make this non-null assertion hold.
            val uploadInvitationMusicInfo = mMyAndroidViewModel.mUploadInvitationMusicInfo!!
            // Clearing isEdit keeps a later restart from syncing the same music again.
            uploadInvitationMusicInfo.isEdit = false
            uploadInvitationMusicInfo.apply {
                // Each value goes in as a quoted, escaped script string, so a quote in a name keeps the
                // script whole.
                val args = listOf(mMuOUrl, mMakaLink, if (mMusicName == "默认音乐") mMubanMusicName else mMusicName).joinToString(",") { JSONObject.quote(it) }
                Logger.i("调用了更新H5的操作：syncSelectMusic($args)")
                mViewBinding.wvLoad.loadUrl("javascript:syncSelectMusic($args)")
            }
        }
        //回退选择后，用于设置H5的支付状态
        if (mMyAndroidViewModel.mUploadInvitationMusicInfo != null) {
            // The pay state is synced whenever info exists, edited or not. The info is then
            // dropped, so the music sync above must run before this clear.
            mViewBinding.wvLoad.loadUrl("javascript:syncpaystatus(${mMyAndroidViewModel.mUploadInvitationMusicInfo?.mIsPay})")
            mMyAndroidViewModel.mUploadInvitationMusicInfo = null
        }
    }

    /**
     * Back walks the WebView history first and only falls through to the activity once there is no
     * page to go back to.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBinding.wvLoad.canGoBack()) {
                mViewBinding.wvLoad.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches bridge commands by code. Unknown codes, including 10 to 15, do nothing.
     */
    override fun doAction(type: Int, msg: String?) {
        when (type) {
            // Opens the given URL in a nested page; a null message uses a fixed default.
            1 -> startActivity(newInstance(this, msg ?: "https://www.baidu.com", "网站访问"))
            2 -> {
                // Passes the message as the argument to the page's setCropImg script.
                mViewBinding.wvLoad.loadUrl("javascript:setCropImg('$msg')")
            }
            3 -> {
                Logger.d("获取到需要执行的JS了,$msg")
                //需要执行的JS的方法名
                mBackDoJsName = msg ?: ""
                // Finishing this page restarts the page underneath, whose onRestart runs the
                // stored script name.
                finish()
            }
            4 -> {
                // Shares a web card described by the page straight to WeChat, without the share
                // dialog.
                if (msg == null) {
                    ToastUtils.show("分享的内容为空")
                } else {
                    val shareBean = HttpHelp.json.decodeFromString<ShareToWechat>(msg)
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = shareBean.mHref
                    val wxMediaMessage = WXMediaMessage(webpage)
                    wxMediaMessage.title = shareBean.mTitle
                    wxMediaMessage.description = shareBean.mContent
                    //获取全局的下载器
                    val imageLoader = Coil.imageLoader(this)
                    //分发任务到协程
                    try {
                        // runBlocking holds this thread until Coil's execute returns, so thumbData
                        // is set before sendReq below. If the image fails, the card is sent
                        // without a thumbnail.
                        runBlocking {
                            val myRequest = ImageRequest.Builder(this@WebViewActivity)
                                .data(shareBean.mThumbs)
                                .allowHardware(false)
                                .target(object : coil.target.Target {
                                    override fun onStart(placeholder: Drawable?) {
                                    }

                                    override fun onSuccess(result: Drawable) {
                                        val bitmap = (result as BitmapDrawable).bitmap
                                        Logger.d("当前我下载的图片大小为:${bitmap.allocationByteCount}")
                                        wxMediaMessage.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                                    }

                                    override fun onError(error: Drawable?) {
                                    }
                                })
                                .build()
                            imageLoader.execute(myRequest)
                        }
                    } catch (e: Exception) {
                        Logger.e("当前报错了，信息是:${e.message}")
                    }
                    val req = SendMessageToWX.Req()
                    req.message = wxMediaMessage
                    // Only the exact string WXSceneSession goes to a chat; any other value,
                    // including null, goes to the timeline.
                    req.scene = if (shareBean.mScene == "WXSceneSession") {
                        SendMessageToWX.Req.WXSceneSession
                    } else {
                        SendMessageToWX.Req.WXSceneTimeline
                    }
                    mWechatApi.sendReq(req)
                }
            }
            5 -> startActivity(Intent(this, VideoVipCenterActivity::class.java))
            6 -> ChoiceJump(this)
            7 -> {
                val homeIntent = Intent(this, HomeMainActivity::class.java)
                // CLEAR_TOP closes every activity above an existing home screen instead of
                // stacking a new one on top.
                homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(homeIntent)
            }
            8 -> {
                //从此处启动的ViewModel支付请求
                mMyAndroidViewModel.mPayFrom = WherePay.FROM_SUBMIT
                mViewModel.getWeChatPayMsg(msg ?: "")
            }
            9 -> {
                val homeIntent = Intent(this, HomeMainActivity::class.java)
                homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(homeIntent)
            }
            16 -> {
                // Stores the card for NewShareDialogClick. A null message throws on the non-null
                // assertion.
                mShareBean = HttpHelp.json.decodeFromString<ShareBean>(msg!!)
                // The dialog is posted to the main thread because bridge calls may arrive on
                // another thread.
                runOnUiThread { XPopup.Builder(this).asCustom(ShareBookType02Dialog(this, this)).show() }
            }
            17 -> {
                //客服弹窗中：1为分享图片到微信，2为保存图片到本地
                val dialogClick = object : WebViewClick {
                    override fun doAction(type: Int, msg: String?) {
                        if (type == 1) {
                            val req = SendMessageToWX.Req()
                            // The extension loads the image in lifecycleScope; this lambda
                            // receives the loaded data, which is wrapped as an image message and
                            // sent to a chat.
                            mWechatApi.shareImageToWechat(this@WebViewActivity, msg!!, req, lifecycleScope) {
                                val imageMessage = WXMediaMessage()
                                imageMessage.mediaObject = WXImageObject(it)
                                req.message = imageMessage
                                req.scene = SendMessageToWX.Req.WXSceneSession
                                mWechatApi.sendReq(req)
                            }
                        } else if (type == 2) {
                            val imageLoader = Coil.imageLoader(this@WebViewActivity)
                            val saveRequest = ImageRequest.Builder(this@WebViewActivity)
                                .data(msg)
                                .allowHardware(false)
                                .target(object : coil.target.Target {
                                    override fun onStart(placeholder: Drawable?) {
                                    }

                                    override fun onSuccess(result: Drawable) {
                                        val bitmap = (result as BitmapDrawable).bitmap
                                        bitmap.saveToLocal(this@WebViewActivity, "wedding-invite") {
                                            ToastUtils.show("保存成功")
                                        }
                                    }

                                    override fun onError(error: Drawable?) {
                                    }
                                })
                                .build()
                            // Enqueuing waits until the activity is resumed, so the save and its
                            // toast only start while the page is in front.
                            lifecycleScope.launchWhenResumed {
                                imageLoader.enqueue(saveRequest)
                            }
                        }
                    }
                }
                // Passes the image address to the dialog; a null message throws here.
                runOnUiThread {
                    XPopup.Builder(this)
                        .asCustom(
                            CallCustomerServiceDialog(this, dialogClick, msg!!))
                        .show()
                }
            }
            18 -> {
                (application as MyApplication).mLocationLiveData.postValue(msg)
                finish()
            }
            19 -> {
                Logger.d("当前显示SHOW_MAJOR_EDIT的结果：${msg}")
                // Only the exact value open shows the button; anything else, including null,
                // clears it.
                if (msg == "open") {
                    runOnUiThread {
                        showProfessionalEditTitle()
                    }
                } else {
                    runOnUiThread {
                        clearRightTitle()
                    }
                }
            }
            20 -> {
                val uploadInvitationMusicInfo = HttpHelp.json.decodeFromString<jumpInformationBean>(msg!!)
                // A missing value serialized by the page arrives as the text undefined and is
                // stored as empty instead.
                if (uploadInvitationMusicInfo.mMakaLink == "undefined") {
                    uploadInvitationMusicInfo.mMakaLink = ""
                }
                // Held until onRestart, which pushes it back to the page and then clears it.
                mMyAndroidViewModel.mUploadInvitationMusicInfo = uploadInvitationMusicInfo
            }
        }
    }

    /**
     * 设置标题栏的右侧显示为专业编辑
     *
     */
    private fun showProfessionalEditTitle() {
        // Turns the right side of the title bar into a 13dp text label with an arrow icon on its
        // end side.
        this.apply {
            mViewBinding.tbCommTitle.setRightTitleSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            mViewBinding.tbCommTitle.setRightIcon(R.drawable.comm_arrow_right)
            // The icon size is given in dp (10 by 15) and converted to whole pixels.
            mViewBinding.tbCommTitle.setRightIconSize(10f.getDp().toInt(), 15f.getDp().toInt())
            mViewBinding.tbCommTitle.setRightIconGravity(Gravity.END or Gravity.RIGHT)
            mViewBinding.tbCommTitle.setRightTitle("专业编辑")
            mViewBinding.tbCommTitle.invalidate()
        }
    }

    /**
     * 清空标题栏右侧的显示内容
     *
     */
    private fun clearRightTitle() {
        // Removes both the text and the icon, so nothing shows on the right.
        this.apply {
            mViewBinding.tbCommTitle.setRightTitle("")
            mViewBinding.tbCommTitle.setRightIcon(null)
        }
    }

    /**
     * Handles the share dialog's choice for the card stored by doAction 16: 1 WeChat chat, 2
     * WeChat timeline, 3 copy the link, 4 QQ, 5 Qzone.
     */
    override fun NewShareDialogClick(type: Int) {
        when (type) {
            1 -> {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = mShareBean.mLink
                val wxMediaMessage = WXMediaMessage(webpage)
                wxMediaMessage.title = mShareBean.mSTitle
                wxMediaMessage.description = mShareBean.mSContant
                //获取全局的下载器
                val imageLoader = Coil.imageLoader(this)
                //分发任务到协程，缩略图加载完成后再发送
                try {
                    // The card is sent only from onSuccess, after its thumbnail loads. A failed
                    // load shows a toast and nothing is sent.
                    lifecycleScope.launch {
                        val myRequest = ImageRequest.Builder(this@WebViewActivity)
                            .allowHardware(false)
                            .data(mShareBean.mSUrl)
                            .target(object : coil.target.Target {
                                override fun onStart(placeholder: Drawable?) {
                                }

                                override fun onSuccess(result: Drawable) {
                                    val bitmap = (result as BitmapDrawable).bitmap
                                    wxMediaMessage.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                                    val req = SendMessageToWX.Req()
                                    req.message = wxMediaMessage
                                    req.scene = SendMessageToWX.Req.WXSceneSession
                                    mWechatApi.sendReq(req)
                                }

                                override fun onError(error: Drawable?) {
                                    ToastUtils.show("分享失败：图片加载失败")
                                }
                            })
                            .build()
                        // enqueue returns at once; the target callbacks deliver the result later
                        // on the main thread.
                        imageLoader.enqueue(myRequest)
                    }
                } catch (e: Exception) {
                    Logger.e("当前报错了，信息是:${e.message}")
                }
            }
            2 -> {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = mShareBean.mLink
                val wxMediaMessage = WXMediaMessage(webpage)
                wxMediaMessage.title = mShareBean.mSTitle
                wxMediaMessage.description = mShareBean.mSContant
                //获取全局的下载器
                val imageLoader = Coil.imageLoader(this)
                //分发任务到协程
                try {
                    lifecycleScope.launch {
                        val myRequest = ImageRequest.Builder(this@WebViewActivity)
                            .data(mShareBean.mSUrl)
                            .allowHardware(false)
                            .target(object : coil.target.Target {
                                override fun onStart(placeholder: Drawable?) {
                                }

                                // Same as the chat share, except the request targets the timeline
                                // scene.
                                override fun onSuccess(result: Drawable) {
                                    val bitmap = (result as BitmapDrawable).bitmap
                                    Logger.d("当前我下载的图片大小为:${bitmap.allocationByteCount}")
                                    wxMediaMessage.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                                    val req = SendMessageToWX.Req()
                                    req.message = wxMediaMessage
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                                    mWechatApi.sendReq(req)
                                }

                                override fun onError(error: Drawable?) {
                                    ToastUtils.show("分享失败：图片加载失败")
                                }
                            })
                            .build()
                        // execute suspends this coroutine until the thumbnail request finishes,
                        // and the send happens inside onSuccess.
                        imageLoader.execute(myRequest)
                    }
                } catch (e: Exception) {
                    Logger.e("当前报错了，信息是:${e.message}")
                }
            }
            //腾讯QQ
            4 -> {
                val params = Bundle()
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                //设置所分享内容的标题
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mShareBean.mSTitle)
                //设置所分享内容的摘要
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mShareBean.mSContant)
                //设置所分享内容链接
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareBean.mLink)
                //设置所分享图片内容
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mShareBean.mSUrl)

                // QQ receives the image as a URL, so nothing is downloaded before this share.
                mTencentApi.shareToQQ(this, params, TencentShareUIListener())
            }
            5 -> {
                val params = Bundle()
                params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, 1)
                //设置所分享内容的标题
                params.putString(QzoneShare.SHARE_TO_QQ_TITLE, mShareBean.mSTitle)
                //设置所分享内容的摘要
                params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, mShareBean.mSContant)
                //设置所分享内容链接
                params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, mShareBean.mLink)
                //设置所分享图片内容
                val imgUrlList: ArrayList<String> = arrayListOf(mShareBean.mSUrl)
                // Qzone takes a list of image URLs; here the list holds only the card's image.
                params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList)
                mTencentApi.shareToQzone(this, params, TencentShareUIListener())
            }
            3 -> {
                // Copies the card's link rather than the address of the current page.
                this.copyToClipboard(mShareBean.mLink)
                ToastUtils.show("复制分享链接成功")
            }
            else -> {
            }
        }
    }
}
