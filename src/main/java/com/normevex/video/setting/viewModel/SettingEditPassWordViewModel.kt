/*
 * Sends the new password through mApiServer inside launchTask and sets mChangeResult to true only
 * from checkResult's success callback; no path here sets it to false.
 */
package com.normevex.video.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel

class SettingEditPassWordViewModel : MyBaseViewModel() {
    val mChangeResult = MutableLiveData<Boolean>()

    fun changeUserPassword(pwd: String) {
        launchTask {
            val result = mApiServer.changeUserPassword(pwd)
            result.checkResult(success = {
                mChangeResult.value = true
            })
        }
    }
}
