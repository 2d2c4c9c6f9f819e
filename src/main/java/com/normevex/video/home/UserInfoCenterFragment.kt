/*
 * Builds the user center screen: a title bar that opens settings, a row of service entries, the
 * user's avatar, membership badge and name, and handlers for sharing and customer-service images.
 * The service row is built lazily by `userLoginAction`, which also fills in user details and
 * refreshes the coupon count shown on one entry. The service entries and the share dialog lead
 * into `NewShareDialogClick`, which sends a link to WeChat or QQ or copies it. The
 * customer-service button asks the view model for an image URL, and its observer shows a dialog
 * that calls back into `doAction` to share or save that image.
 */
package com.normevex.video.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation

import com.h5.normevex.webViewModule.WebViewClick
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.TencentShareUIListener
import com.normevex.video.WherePay
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.bean.UserInfo
import com.normevex.video.databinding.ItemVideoUserInfoServerBinding
import com.normevex.video.databinding.VideoUserInfoFragmentBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.dialog.ShareBookType02Dialog
import com.normevex.video.home.viewModel.UserInfoCenterViewModel
import com.normevex.video.setting.SettingMainActivity
import com.normevex.video.vipCenter.VideoUserInfoCollectionActivity
import com.normevex.video.vipCenter.VideoUserInfoOrderQueryActivity
import com.normevex.video.vipCenter.VideoUserInfoRecycleBinActivity
import com.normevex.video.vipCenter.VideoUserInfoRemoveAdUseHistoryActivity
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.bmpToByteArrayAndCompress
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.dp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.startToMarket
import com.brivolio.kotlinExt.toColorSpan
import com.brivolio.kotlinExt.visiable
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.connect.share.QQShare
import com.tencent.connect.share.QzoneShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.Tencent
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope

/**
 * Acts as the callback for both the share dialog (`NewShareDialogClick`) and the customer-service
 * dialog (`doAction`); each dialog is built with `this` as its listener.
 */
class UserInfoCenterFragment : MyBaseFragment<UserInfoCenterViewModel, VideoUserInfoFragmentBinding>(),
        ShareBookType02Dialog.ShareBookDialogClick,
        WebViewClick {


    // 存储当前用户管理相关的列表信息。
    private val mServerText = listOf(
            "五星好评", "交易查询"
            , "视频纯享券"
            , "分享好友"
    )
    /**
     * Paired by index with `mServerText`, so both lists must keep the same length and order, or
     * labels get the wrong icon or `mServerDrawable[index]` throws.
     */
    private val mServerDrawable = listOf(
            R.drawable.video_user_info_help_ic, R.drawable.video_user_info_order_query_ic,
            R.drawable.video_user_info_chunxiang_juan_ic
            , R.drawable.video_user_info_share_ic,
    )
    //存储当前纯享券所在的位置
    private var mChunXiangPosition = 0


    /**
     * Resolved from the Koin scope on first use, which is the first QQ or Qzone share; later calls
     * reuse the same instance.
     */
    private val mTencentApi: Tencent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }


    override fun initView() {

        // Pads the top bar by the status bar height so its content sits below the system status
        // bar.
        mViewBinding.commTopBar.addStatusBarTopPadding()

        mViewBinding.commTopBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
            }

            override fun onTitleClick(titleBar: TitleBar?) {
            }

            // Only the right button does anything; the left and title clicks are deliberately
            // empty.
            override fun onRightClick(titleBar: TitleBar?) {
                mContext.startActivity(Intent(mContext, SettingMainActivity::class.java))
            }
        });

    }



    /**
     * Inflates one row per label into the service container and wires each row's click by matching
     * its label text.
     */
    private fun addItemToServer() {
        //先判断容器中是否包含元素,如果子view大于2,则不再初始化相关的初始信息

        if (mViewBinding.llUserInfoServerContainer.childCount <= 2) {
            for (index in mServerText.indices) {

                val itemView = ItemVideoUserInfoServerBinding.inflate(
                        layoutInflater,
                        mViewBinding.llUserInfoServerContainer,
                        false
                )

                itemView.tvItemVideoUserInfoServerName.text = mServerText[index]

                if (itemView.tvItemVideoUserInfoServerName.text == "视频纯享券") {
                    // Records the row's future index before `addView`. If the container starts
                    // with k children (k ≤ 2), this entry is the third added, so the index is k +
                    // 2. With an empty container that gives 2, which `userLoginAction` reads back.
                    mChunXiangPosition = mViewBinding.llUserInfoServerContainer.childCount
                    itemView.tvItemVideoUserCount.visiable()
                    // Requires `userInfoData` to hold a value when rows are built, or `!!` throws.
                    // For a count of "3" the text becomes "3张", and the whole two-character range
                    // is colored.
                    val text = mDataManage.userInfoData.value!!.mRMAdTime + "张"
                    itemView.tvItemVideoUserCount.text =
                            text.toColorSpan(0 until text.length, Color.parseColor("#4FC8D6"))
                }

                val mStart = mContext.getResDrawable(mServerDrawable[index])
                val mEnd = mContext.getResDrawable(R.drawable.comm_arrow_right)?.apply {
                    // `setCompoundDrawables` draws a drawable at its own bounds, so the arrow
                    // needs explicit bounds of 20×30 px to show up.
                    setBounds(0, 0, 20, 30)
                }
                itemView.tvItemVideoUserInfoServerName.setCompoundDrawables(
                        mStart,
                        null,
                        if (index == mServerText.size - 1) null else mEnd,
                        null
                )

                // Clicks are routed by comparing the displayed text with literal labels. Renaming
                // an entry in `mServerText` means changing the matching branch here too.
                itemView.tvItemVideoUserInfoServerName.setClick {
                    val textview = it as TextView
                    if (textview.text == "五星好评") {
                        mContext.startToMarket()
                    }
                    if (textview.text == "交易查询") {
                        mContext.startActivity(Intent(mContext, VideoUserInfoOrderQueryActivity::class.java))
                    }

                    if (textview.text == "视频纯享券") {
                        mContext.startActivity(Intent(mContext, VideoUserInfoRemoveAdUseHistoryActivity::class.java))
                    }

                    if (textview.text == "分享好友") {
                        XPopup.Builder(mContext)
                                .asCustom(ShareBookType02Dialog(mContext, this@UserInfoCenterFragment))
                                .show()
                    }
                }
                itemView.viewItemUserInfo.visibility = if (index == mServerText.size - 1) View.GONE else View.VISIBLE
                mViewBinding.llUserInfoServerContainer.addView(itemView.root)
            }
        }

    }

    /**
     * Runs for each login update. It builds the service row once, then refreshes the avatar,
     * badge, name and coupon count every time.
     */
    override fun userLoginAction(user: UserInfo) {
        super.userLoginAction(user)
        //添加信息栏展示相关信息


        addItemToServer()

        //加载头像
        val imageLoader = Coil.imageLoader(mViewBinding.ivVideoUserInfoPhoto.context)

        //如果用户的微信头像为空,展示应用图标
        if (user.mWxHeadimgurl.isNullOrBlank()) {
            // A blank or null avatar URL falls back to the launcher icon, still circle-cropped so
            // both cases look the same.
            val imageRequest = ImageRequest.Builder(mViewBinding.ivVideoUserInfoPhoto.context)
                    .data(R.mipmap.ic_launcher)
                    .target(mViewBinding.ivVideoUserInfoPhoto)
                    .transformations(CircleCropTransformation())
                    .build()
            imageLoader.enqueue(imageRequest)

        } else {
            //如果用户的微信头像存在
            val imageRequest = ImageRequest.Builder(mViewBinding.ivVideoUserInfoPhoto.context)
                    .data(user.mWxHeadimgurl)
                    .target(mViewBinding.ivVideoUserInfoPhoto)
                    .transformations(CircleCropTransformation())
                    .size(77f.dp.toInt())
                    .build()
            // The remote avatar is requested at 77dp, converted to pixels, so the decoded bitmap
            // fits the view instead of being full size.
            imageLoader.enqueue(imageRequest)

        }

        when {
            // The order of checks matters: a value of "0" wins first. Only non-"0" users are then
            // split by whether `mMerCode` is null or empty.
            user.mAppVip == "0" -> {
                //根据会员状态展示对应的标识图
                mViewBinding.shapeTextView2.load(R.drawable.new_user_info_normal)
            }
            user.mMerCode.isNullOrEmpty() -> {
                mViewBinding.shapeTextView2.load(R.drawable.new_user_info_always)
            }
            else -> {
                mViewBinding.shapeTextView2.load(R.drawable.new_user_info_user_type)
            }
        }

        //显示当前用户的名称
        mViewBinding.tvVideoUserInfoName.text = if (user.mAccount.isEmpty()) {
            //如果账号为空,展示的是用户的昵称
            user.mNickname
        } else {
            //账号不为空,展示的是用户的账号
            user.mAccount
        }


        //刷新纯享券数量
        val text = mDataManage.userInfoData.value!!.mRMAdTime + "张"

        // Re-colors the coupon count in place. This assumes the row root at `mChunXiangPosition`
        // is a ViewGroup whose third child is the count TextView. Any mismatch or missing row is
        // caught and only logged.
        try {
            val viewGroup = (mViewBinding.llUserInfoServerContainer[mChunXiangPosition] as ViewGroup)
            val textView = (viewGroup[2] as TextView)
            textView.text = text.toColorSpan(text.indices, Color.parseColor("#4FC8D6"))
        } catch (e: Exception) {
            Logger.e("添加元素出错")
        }

    }

    override fun initData() {
        // Asks the view model to reload the user. The login update that follows presumably reaches
        // `userLoginAction` through the base class.
        mViewModel.refreshUserInfo()
    }

    override fun initOnClick() {
        mViewBinding.imageView17.setClick {
            mContext.startToMarket("com.h5.normevex")
        }
        mViewBinding.tvVideoUserInfoRecycleCenter.setClick {
            mContext.startActivity(Intent(mContext, VideoUserInfoRecycleBinActivity::class.java))
        }

        mViewBinding.tvVideoUserInfoCollectionCenter.setClick {
            mContext.startActivity(Intent(mContext, VideoUserInfoCollectionActivity::class.java))
        }

        mViewBinding.tvVideoUserInfoVipCenter.setClick {
            // Sets the payment source before opening the VIP center, so it is in place when that
            // screen starts.
            mPayFrom = WherePay.FROM_VIP_CENTER_VIDEO
            mContext.startActivity(Intent(mContext, VideoVipCenterActivity::class.java))
        }

        mViewBinding.tvVideoUserInfoCustomerCenter.setClick {
            // Starts the customer-service flow. The result arrives through `mUrl` in
            // `startObserver`, not as a return value.
            mViewModel.getImageUrl()
        }
    }

    override fun initNeedRefreshData() {
    }

    override fun startObserver() {
        super.startObserver()
        // Each emitted URL opens a new customer-service dialog, with this fragment as its
        // `WebViewClick` listener.
        mViewModel.mUrl.observe(this){
            XPopup.Builder(mContext)
                    .asCustom(CallCustomerServiceDialog(mContext, this@UserInfoCenterFragment, it))
                    .show()
        }
    }

    /**
     * Handles the choice made in the share dialog. Types 1 and 2 send a WeChat web page to a chat
     * or to the timeline, 3 copies the link, 4 shares to QQ and 5 to Qzone. Any other value does
     * nothing.
     */
    override fun NewShareDialogClick(type: Int) {
//        app外部的分享
        when (type) {
            //发送给微信好友
            1 -> {
                val wxWebPageObject = WXWebpageObject()
                wxWebPageObject.webpageUrl = "https://www.lexiang.example/atoapp.jsp"
                val wxMediaMessage = WXMediaMessage(wxWebPageObject)
                wxMediaMessage.title = "乐享APP下载"
                wxMediaMessage.description = "我发现一个免费制作电子请柬和电子相册视频的软件，分享给你"
                val coroLoader = Coil.imageLoader(mContext)
                try {
                    // The thumbnail must be downloaded before the WeChat request can be built. So
                    // sending happens inside `onSuccess`, and nothing is sent or shown if the
                    // download fails, because `onError` is empty.
                    lifecycleScope.launch {
                        // `allowHardware(false)` forces a software bitmap. Hardware bitmaps cannot
                        // be read back, and the cast to `BitmapDrawable` plus compression needs
                        // pixel access.
                        val request = ImageRequest.Builder(mContext)
                                .allowHardware(false)
                                .data("https://img.alicdn.com/imgextra/i3/2210508254720/O1CN01l8yJik1kjoAJ8Nf7D_!!2210508254720.png")
                                .target(object : Target {
                                    override fun onStart(placeholder: Drawable?) {
                                    }

                                    override fun onError(error: Drawable?) {
                                    }

                                    override fun onSuccess(result: Drawable) {
                                        val bitmap = (result as BitmapDrawable).bitmap
                                        Logger.d("当前我下载的图片大小为:${bitmap.allocationByteCount}")
                                        wxMediaMessage.thumbData = bitmap.bmpToByteArrayAndCompress(false)
                                        val req = SendMessageToWX.Req()
                                        req.message = wxMediaMessage
                                        req.scene = SendMessageToWX.Req.WXSceneSession
                                        mWechatApi.sendReq(req)
                                    }


                                })
                                .build()
                        coroLoader.enqueue(request)
                    }
                } catch (e: Exception) {
                    Logger.e("当前报错了，信息是:${e.message}")
                }
            }
            //分享到微信朋友圈
            2 -> {
                val wxWebPageObject = WXWebpageObject()
                wxWebPageObject.webpageUrl = "https://www.lexiang.example/atoapp.jsp"
                val wxMediaMessage = WXMediaMessage(wxWebPageObject)
                wxMediaMessage.title = "乐享APP下载"
                wxMediaMessage.description = "我发现一个免费制作电子请柬和电子相册视频的软件，分享给你"
                val coroLoader = Coil.imageLoader(mContext)
                try {
                    val request = ImageRequest.Builder(mContext)
                            .data("https://img.alicdn.com/imgextra/i3/2210508254720/O1CN01l8yJik1kjoAJ8Nf7D_!!2210508254720.png")
                            .allowHardware(false)
                            .target(object : Target {
                                override fun onStart(placeholder: Drawable?) {
                                }

                                override fun onError(error: Drawable?) {
                                }

                                override fun onSuccess(result: Drawable) {
                                    val bitmap = (result as BitmapDrawable).bitmap
                                    Logger.d("当前我下载的图片大小为:${bitmap.allocationByteCount}")
                                    wxMediaMessage.thumbData = bitmap.bmpToByteArrayAndCompress(true)
                                    val req = SendMessageToWX.Req()
                                    req.message = wxMediaMessage
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                                    mWechatApi.sendReq(req)
                                }


                            })
                            .build()
                    lifecycleScope.launch {
                        // Unlike case 1, this awaits the request with `execute`. The target's
                        // `onSuccess` still receives the drawable, so sending happens the same
                        // way.
                        coroLoader.execute(request)
                    }
                } catch (e: Exception) {
                    Logger.e("当前报错了，信息是:${e.message}")
                }
            }
            3 -> {
                //拷贝链接
                mContext.copyToClipboard("http://www.lexiang.example/atoapp.jsp")
                ToastUtils.show("复制分享链接成功")
            }

            4 -> {
                // qq好友端的分享
                val params = Bundle().apply {
                    putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                    putString(QQShare.SHARE_TO_QQ_TITLE, "乐享APP下载")
                    putString(QQShare.SHARE_TO_QQ_SUMMARY, "我发现一个免费制作电子请柬和电子相册视频的软件，分享给你")
                    putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.lexiang.example/atoapp.jsp")
                    putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "https://img.alicdn.com/imgextra/i3/2210508254720/O1CN01l8yJik1kjoAJ8Nf7D_!!2210508254720.png")
                }

                // Requires the hosting context to be an `AppCompatActivity`, or the cast throws
                // before the QQ SDK is called.
                mTencentApi.shareToQQ(mContext as AppCompatActivity, params, TencentShareUIListener())
            }
            5 -> {
//                    qq空间端的分享
                val params = Bundle().apply {
                    putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, 1)
                    putString(QzoneShare.SHARE_TO_QQ_TITLE, "乐享APP下载")
                    putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "我发现一个免费制作电子请柬和电子相册视频的软件，分享给你")
                    putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "https://www.lexiang.example/atoapp.jsp")
                    // Qzone takes image URLs as a string list, unlike the single-URL string used
                    // for QQ in case 4.
                    putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, arrayListOf("https://img.alicdn.com/imgextra/i3/2210508254720/O1CN01l8yJik1kjoAJ8Nf7D_!!2210508254720.png"))
                }
                mTencentApi.shareToQzone(mContext as AppCompatActivity, params, TencentShareUIListener())
            }
        }
    }

    /**
     * Called by the customer-service dialog. `msg` is used as the image source for both actions. A
     * failed load calls the empty `onError`, so the user gets no feedback.
     */
    override fun doAction(type: Int, msg: String?) {
        when (type) {
            CallCustomerServiceDialog.SHARE_WECHAT -> {
                val imageLoader = Coil.imageLoader(mContext)
                val message = WXMediaMessage()
//                分享图片给微信好友
                val request = ImageRequest.Builder(mContext)
                        .data(msg)
                        .allowHardware(false)
                        .target(object : Target {
                            override fun onStart(placeholder: Drawable?) {

                            }

                            override fun onError(error: Drawable?) {

                            }

                            override fun onSuccess(result: Drawable) {
                                val drawable = result as BitmapDrawable
                                // The full bitmap is sent as the image body rather than a
                                // thumbnail, so the decoded image must stay software-backed, hence
                                // `allowHardware(false)` above.
                                val imgObj = WXImageObject(drawable.bitmap.bmpToByteArray())
                                message.mediaObject = imgObj
                                val req = SendMessageToWX.Req()
                                req.message = message
                                req.scene = SendMessageToWX.Req.WXSceneSession
                                mWechatApi.sendReq(req)
                            }
                        })
                        .build()
                // The load is held back until the fragment is resumed, so the request is not
                // started while the screen is in the background.
                lifecycleScope.launchWhenResumed {
                    imageLoader.enqueue(request)
                }
            }
            CallCustomerServiceDialog.SAVE_LOCAL -> {
//                保存图片到本地
                val loader = Coil.imageLoader(mContext)
                val request = ImageRequest.Builder(mContext)
                        .data(msg)
                        .allowHardware(false)
                        .target(object : Target {
                            override fun onStart(placeholder: Drawable?) {
                            }

                            override fun onError(error: Drawable?) {
                            }

                            override fun onSuccess(result: Drawable) {
                                val drawable = result as BitmapDrawable
                                // Writes the bitmap through the `saveToLocal` extension. The
                                // success toast appears only from its completion callback.
                                drawable.bitmap.saveToLocal(mContext,"lexiang"){
                                    ToastUtils.show("保存成功")
                                }
                            }


                        })
                        .build()
                // Like the WeChat branch, this waits for the resumed state before enqueueing the
                // download.
                lifecycleScope.launchWhenResumed {
                    loader.enqueue(request)
                }
            }
        }
    }


}
