/*
 * Each method makes one mApiServer call inside launchTask and publishes the outcome through its
 * own LiveData. Each LiveData is written only from checkResult's success callback, so observers
 * get no update when that callback does not run.
 */
package com.normevex.video.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel

class SettingCancellationAccountViewModel : MyBaseViewModel() {
    val mUrl = MutableLiveData<String>()
    /**
     * Only ever set to true here, so it signals completion rather than carrying a yes/no outcome.
     */
    val mChangeResult = MutableLiveData<Boolean>()
    val mSendResult = MutableLiveData<Boolean>()

    fun getImageUrl() {
        launchTask {
            val result = mApiServer.getKeFuImageUrl()
            result.checkResult(success = {
                mUrl.value = it
            })
        }
    }

    fun cancellationUser(code: String) {
        launchTask {
            val result = mApiServer.cancellationUser(code)
            result.checkResult(success = {
                mChangeResult.value = true
            })
        }
    }

    fun sendDestroySMS() {
        launchTask {
            val result = mApiServer.sendSMSToDestroyAccount()
            result.checkResult(success = {
                mSendResult.value = true
            })
        }
    }
}
