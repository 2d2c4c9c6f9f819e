/*
 * Keeps the cached user profile in step with the server and fetches an image URL for observers.
 * refreshUserInfo copies six fields from the server's reply into the user info that mDataManage
 * already holds, then saves it back, and getImageUrl publishes its result through mUrl.
 */
package com.normevex.video.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel

class UserInfoCenterViewModel: MyBaseViewModel() {
    val mUrl = MutableLiveData<String>()

    fun refreshUserInfo() {
        launchTask {
            val result = mApiServer.refreshUserInfo()
            checkResult(result) {
                // The !! throws if userInfoData is still null, so refreshUserInfo needs user info
                // to be stored before it runs.
                val data = mDataManage.userInfoData.value!!

                data.mAppVip = it.mAppVip
                data.mAdTimes = it.mAdTimes
                data.mAccount = it.mAccount
                data.mMerCode = it.mMerCode
                data.mWxHeadimgurl = it.mWxHeadimgurl
                data.mRMAdTime = it.mRMAdTime
                // Fields not copied above keep their cached values.
                mDataManage.putUserInfo(data)
            }
        }
    }

    fun getImageUrl() {
        launchTask {
            val result = mApiServer.getKeFuImageUrl()
            checkResult(result) {
                mUrl.value = it
            }
        }
    }

}
