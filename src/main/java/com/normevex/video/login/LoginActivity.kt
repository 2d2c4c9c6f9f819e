/*
 * Login fragments call checkCanOneKey, commonOneKey and saveCallCustomerService on this activity.
 * Answers come back through mPhoneHelp's listener or the view model's LiveData. A one-key check
 * updates mNeedShowOneKetLogin, and a one-key token is sent on to the view model. User info from
 * any login path is stored and closes the screen. The customer-service dialog calls back into
 * doAction to share or save its picture.
 */
package com.normevex.video.login

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.fastjson.JSON
import com.h5.normevex.webViewModule.WebViewClick
import com.hjq.toast.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.normevex.video.MyApplication
import com.normevex.video.base.MyBaseActivity
import com.normevex.video.databinding.LoginMainNavigationBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.login.viewModel.LoginActivityViewModel
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.saveToLocal
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

/**
 * Hosts login_navigation. The fragments share mViewModel through activityViewModels().
 */
class LoginActivity : MyBaseActivity<LoginActivityViewModel, LoginMainNavigationBinding>(), WebViewClick {

    /**
     * 是否显示一键登录
     */
    val mNeedShowOneKetLogin = MutableLiveData<Boolean>()

    /**
     * 600024 answers checkEnvAvailable (one-key login usable here), 600000 carries the login
     * token. A failure hides the entry; it is only told once the entry was shown and tapped.
     */
    private val mPhoneHelp: PhoneNumberAuthHelper by lazy {
        // Created on the first one-key call; the same listener answers both checkEnvAvailable and
        // getLoginToken.
        PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                val tokenRet = JSON.parseObject(result, TokenRet::class.java)
                if (tokenRet.code == "600024") {
                    mNeedShowOneKetLogin.postValue(true)
                } else if (tokenRet.code == "600000") {
                    // The auth page is closed before the token is sent, whatever the login result
                    // turns out to be.
                    mPhoneHelp.quitLoginPage()
                    mViewModel.oneKeyLogin(tokenRet.token)
                }
            }

            override fun onTokenFailed(result: String) {
                Logger.e("阿里云一键登录在LoginActivity失败:$result")
                val tokenRet = JSON.parseObject(result, TokenRet::class.java)
                // Any code other than 700000 is reported, and only when the entry was visible.
                if (mNeedShowOneKetLogin.value == true && tokenRet.code != "700000") {
                    ToastUtils.show("一键登录失败，请尝试其他方式登录:" + tokenRet.msg)
                }
                mNeedShowOneKetLogin.postValue(false)
                mPhoneHelp.quitLoginPage()
            }
        })
    }

    override fun initView() {
        setTopBar()
        // Marks the login screen as open while this activity lives; onDestroy clears the flag.
        MyApplication.loginViewIsStarted = true
        // Empty when the starter gave no origin.
        mViewModel.mWhereComFrom = intent.getStringExtra("WhereComeFrom") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.loginViewIsStarted = false
    }

    fun checkCanOneKey() {
        mPhoneHelp.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    fun commonOneKey() {
        // Waits up to 5000 ms for the token.
        mPhoneHelp.getLoginToken(this, 5000)
    }

    fun saveCallCustomerService() {
        mViewModel.getImageUrl()
    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.mUserInfoData.observe(this) {
            // Every login path ends here: the user is saved before the screen closes.
            mDataManage.putUserInfo(it)
            finish()
        }
        mViewModel.mUrl.observe(this) {
            // Passes this activity as the dialog's WebViewClick, so the dialog's buttons land in
            // doAction with the picture url.
            XPopup.Builder(mContext).asCustom(CallCustomerServiceDialog(mContext, this, it)).show()
        }
    }

    // type 1: send the card to a WeChat chat, type 2: save it to the gallery
    override fun doAction(type: Int, msg: String?) {
        // allowHardware(false) gives a bitmap whose pixels can be read, which compressing it to
        // bytes or saving it needs.
        val request = ImageRequest.Builder(mContext).data(msg)
            .allowHardware(false)
            .target(onSuccess = { result: Drawable ->
                val bitmap = (result as BitmapDrawable).bitmap
                if (type == 1) {
                    mWechatApi.sendReq(SendMessageToWX.Req().apply {
                        // WXSceneSession sends the image to a single chat.
                        message = WXMediaMessage(WXImageObject(bitmap.bmpToByteArray()))
                        scene = SendMessageToWX.Req.WXSceneSession
                    })
                } else if (type == 2) {
                    // The toast runs in the callback, after the save finishes.
                    bitmap.saveToLocal(mContext, "photostudio") {
                        ToastUtils.show("保存成功")
                    }
                }
            }).build()
        // The request runs asynchronously; the target runs only when loading succeeds.
        Coil.imageLoader(mContext).enqueue(request)
    }

    override fun initOnClick() {}

    override fun initData() {}

    override fun initNeedRefreshData() {}
}
