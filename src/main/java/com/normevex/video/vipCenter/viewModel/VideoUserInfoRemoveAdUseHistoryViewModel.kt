/*
 * Loads the ad-removal order history into observable LiveData and refreshes the locally stored
 * user record from the server. Both calls run inside launchTask, and their results take effect
 * only inside the block that checkResult runs.
 */
package com.normevex.video.vipCenter.viewModel

import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRemoveAdBean
import com.normevex.video.base.MyBaseViewModel

class VideoUserInfoRemoveAdUseHistoryViewModel: MyBaseViewModel() {

    /**
     * Observers receive the full history bean each time getOrderList succeeds.
     */
    val mOrderQueryList: MutableLiveData<getVideoRemoveAdBean> = MutableLiveData()

    fun getOrderList() {
        launchTask {
            val result = mApiServer.getVideoOrderHistoryList()
            checkResult(result) {
                mOrderQueryList.value = it
            }
        }
    }

    fun refreshUserInfo() {
        launchTask {
            val result = mApiServer.refreshUserInfo()
            checkResult(result) {
                // Requires user info to be stored already, or !! throws; fields not copied below
                // keep their local values.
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
