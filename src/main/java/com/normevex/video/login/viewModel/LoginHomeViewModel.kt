/*
 * Runs the login screens' server calls: each method starts a task through launchTask on mApiServer
 * and, in the checkResult callback, posts the returned user to mUserInfoData or sets mSendResult.
 * The phone number given to either send method is saved and reused by smsCodeLogin and
 * bindWeChatWithPhone, so a send call must come first.
 */
package com.normevex.video.login.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.UserInfo
import com.orhanobut.logger.Logger

class LoginHomeViewModel : MyBaseViewModel() {

    /**
     * Every login path posts its UserInfo result here.
     */
    val mUserInfoData = MutableLiveData<UserInfo>()
    /**
     * Either send method sets this only to true; nothing here sets it to false.
     */
    val mSendResult = MutableLiveData<Boolean>()
    //电话号码
    private var mPhoneNumber = ""

    fun wechatLogin(code: String) {
        launchTask(action = {
            mApiServer.wechatLogin(code).checkResult { result -> mUserInfoData.value = result }
        })
    }

    fun oneKeyLogin(code: String) {
        launchTask(action = {
            mApiServer.sendLoginTokenToServer(code).checkResult { result -> Logger.d("结果是：$result");mUserInfoData.value = result }
        })
    }

    /**
     * Pairs the code with the number saved by the last send call.
     */
    fun smsCodeLogin(smsCode: String) {
        launchTask(action = {
            mApiServer.loginBySmsCode(mPhoneNumber, smsCode).checkResult { result -> mUserInfoData.value = result; Logger.d("结果是：$result") }
        })
    }

    fun sendCode(phoneNumber: String) {
        // Saved before the request starts, so it is kept even if sending fails.
        mPhoneNumber = phoneNumber
        launchTask(action = {
            mApiServer.sendSmsVerificationCode(phoneNumber).checkResult { result -> mSendResult.value = true }
        })
    }

    fun sendCodeToBindWeChat(phoneNumber: String) {
        mPhoneNumber = phoneNumber
        launchTask(action = {
            mApiServer.sendSmsCodeBindWeChat(phoneNumber).checkResult { result -> mSendResult.value = true }
        })
    }

    fun bindWeChatWithPhone(code: String, unionId: String) {
        launchTask(action = {
            mApiServer.wechatLoginBindPhone(mPhoneNumber, code, unionId).checkResult { result -> Logger.d("结果是：$result");mUserInfoData.value = result }
        })
    }

    fun accountLogin(phoneNumber: String,password:String){
        launchTask(action = {
            mApiServer.loginByAccount(phoneNumber,password).checkResult { result -> Logger.d("结果是：$result");mUserInfoData.value = result }
        })
    }

}
