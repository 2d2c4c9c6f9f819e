/*
 * Backs a settings screen: WeChat unbind and bind calls run inside launchTask, and their outcomes
 * reach observers through LiveData fields.
 */
package com.normevex.video.setting.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.UserInfo
import kotlinx.coroutines.delay

class SettingMainViewModel : MyBaseViewModel() {

    val mUnBindResult = MutableLiveData<Boolean>()
    val mBindResult = MutableLiveData<UserInfo>()
    val mClearClick = MutableLiveData<Boolean>()

    fun unBindWechat() {
        launchTask {
            val response = mApiServer.unBindWeChat()
            checkResult(response) {
                mUnBindResult.value = true
            }
        }
    }

    fun bindWechat(code: String) {
        launchTask {
            val response = mApiServer.bindWeChat(code)
            // The block's value is stored as the UserInfo emitted to observers.
            checkResult(response) {
                //回调给前端数据
                mBindResult.value = it
            }
        }
    }

    /**
     * 开始计时
     */
    fun startTime() {
        launchTask{
            // Each call starts its own 3000 ms wait, so repeated calls each set mClearClick to
            // true later.
            delay(3000)
            mClearClick.value = true
        }
    }
}
