/*
 * Asks the server for WeChat Pay parameters and passes them to the injected WeChat API as a
 * payment request. It also uploads a local file as multipart data and publishes the server's
 * string reply through mUploadResult. A private helper tells the server that the web page was
 * created. Each operation runs inside launchTask and reads mUserInfo and mApiServer from
 * MyBaseViewModel.
 */
package com.normevex.video.webViewModule

import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.WeChatPayBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WebViewViewModel : MyBaseViewModel(), KoinComponent {
    //微信sdk
    private val mApi: IWXAPI by inject()
    val mUploadResult = UnPeekLiveData.Builder<String>().create()

    /*获取微信支付信息*/
    fun getWeChatPayMsg(ids: String) {
        launchTask {
            val mToken = mUserInfo.value?.mToken ?: ""
            val bean: WeChatPayBean = mApiServer.getWeChatKey(ids, mToken, "payadn")
            //发送微信支付请求
            val req = PayReq().apply {
                appId = bean.mAppid
                partnerId = bean.mPartnerid
                prepayId = bean.mPrepayid
                // packageValue is the fixed literal that a WeChat app payment request uses; every
                // other field is copied from the server's response.
                packageValue = "Sign=WXPay"
                nonceStr = bean.mNoncestr
                timeStamp = bean.mTimestamp
                sign = bean.mSign
            }

            // This only hands the request to WeChat, so the payment outcome is not reported back
            // through this method.
            mApi.sendReq(req)
        }
    }

    //上传图片
    fun uploadImage(fileUrl: String, ids: String) {
        val type = "multipart/form-data".toMediaType()//设置文件类型
        // The request body is built before the task starts, and the file is read only when the
        // request is written.
        val body = File(fileUrl).asRequestBody(type)

        launchTask {
            mApiServer.uploadImageToServer(ids, body).checkResult {
                // This runs only when checkResult accepts the response, and it assumes the payload
                // is a non-null JSON primitive. UnPeekLiveData keeps observers that register later
                // from receiving this value again.
                mUploadResult.value = it!!.jsonPrimitive.content
            }
        }
    }

    /*通知web端已创建*/
    private fun notificationWebView(ids: String) {
        launchTask {
            mApiServer.notificationWebCreate(ids)
        }
    }

}
