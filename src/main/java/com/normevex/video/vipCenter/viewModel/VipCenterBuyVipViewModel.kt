/*
 * Backs the VIP purchase screen: it loads a customer-service image URL, starts a WeChat payment
 * and refreshes the stored user record. getWeChatPayMsg fetches signed order parameters from the
 * server, copies them into a PayReq and hands it to the injected IWXAPI. The URL and refresh calls
 * update LiveData or the stored user only inside checkResult's block.
 */
package com.normevex.video.vipCenter.viewModel

import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoPriceBean
import com.normevex.video.base.MyBaseViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.component.inject

class VipCenterBuyVipViewModel: MyBaseViewModel() {

    /**
     * Resolved through Koin on first use.
     */
    private val mApi: IWXAPI by inject()
    val mUrl: MutableLiveData<String> = MutableLiveData()
    val mGetPriceData: MutableLiveData<getVideoPriceBean> = MutableLiveData()

    fun getImageUrl() {
        launchTask {
            val result = mApiServer.getKeFuImageUrl()
            checkResult(result) {
                mUrl.value = it
            }
        }
    }

    fun getWeChatPayMsg(app: String) {
        launchTask {
            // A missing user or token is sent as an empty string.
            val token = mUserInfo.value?.mToken ?: ""
            // The reply's fields are copied straight into the request, without passing through
            // checkResult.
            val result = mApiServer.getWeChatKey("", token, app)
            val request = PayReq()
            request.appId = result.mAppid
            request.partnerId = result.mPartnerid
            request.prepayId = result.mPrepayid
            // WeChat's app-pay SDK expects this fixed package value.
            request.packageValue = "Sign=WXPay"
            request.nonceStr = result.mNoncestr
            request.timeStamp = result.mTimestamp
            request.sign = result.mSign
            mApi.sendReq(request)
        }
    }

    fun refreshUserInfo() {
        launchTask {
            val result = mApiServer.refreshUserInfo()
            checkResult(result) {
                // Requires stored user info, or !! throws; the same object is changed in place and
                // saved back.
                val userInfo = mDataManage.userInfoData.value!!
                userInfo.mAppVip = it.mAppVip
                userInfo.mAdTimes = it.mAdTimes
                userInfo.mAccount = it.mAccount
                userInfo.mMerCode = it.mMerCode
                userInfo.mWxHeadimgurl = it.mWxHeadimgurl
                userInfo.mRMAdTime = it.mRMAdTime
                mDataManage.putUserInfo(userInfo)
            }
        }
    }

}
