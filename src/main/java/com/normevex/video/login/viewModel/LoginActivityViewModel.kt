/*
 * Holds login screen state in LiveData and fills it from mApiServer calls run inside launchTask,
 * with checkResult deciding whether the block that writes each LiveData runs. getImageUrl feeds
 * mUrl, and oneKeyLogin sends a code and publishes the returned UserInfo to mUserInfoData.
 */
package com.normevex.video.login.viewModel

import androidx.lifecycle.MutableLiveData

import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.UserInfo
import com.orhanobut.logger.Logger

class LoginActivityViewModel : MyBaseViewModel() {

    /**
     * 是否需要跳转到WebView
     */
    var mNeedToWebView = false

    /**
     * 客服图片的URL地址
     */
    val mUrl = MutableLiveData<String>()

    /**
     * 保存从那个界面跳转而来
     */
    var mWhereComFrom = ""

    val mOneKeyLoginData = MutableLiveData<String>()

    /**
     * 用于用户登录的UserData数据
     */
    val mUserInfoData = MutableLiveData<UserInfo>()


    /**
     * 获取图片的链接地址
     */
    fun getImageUrl() {
        launchTask {
            val result = mApiServer.getKeFuImageUrl()
            checkResult(result) {
                mUrl.value = it
            }
        }
    }

    /**
     * 向服务器发送一键登录的Token，获取用户信息
     */
    fun oneKeyLogin(code: String) {
        launchTask {
            val result =
                mApiServer.sendLoginTokenToServer(code)
            checkResult(result) {
                Logger.d("结果是:${it}")
                // setValue must run on the main thread, so this relies on checkResult's block
                // running there.
                mUserInfoData.value = it
            }
        }
    }
}
