/*
 * Handles every login route as a coroutine task: each method calls one mApiServer endpoint and
 * hands the result to checkResult, whose lambda publishes to LiveData. Login calls post a UserInfo
 * to mUserInfoData, while code-sending calls post true to mSendResult. mPhoneNumber is shared
 * state, so sendCode or sendCodeToBindWeChat must run before smsCodeLogin or bindWeChatWithPhone,
 * which read it.
 */
package com.normevex.video.login.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.UserInfo
import com.orhanobut.logger.Logger

class AccountLoginViewModel : MyBaseViewModel() {

    /**
     * All six login paths post into this one LiveData, so a single observer sees the user from any
     * route.
     */
    val mUserInfoData = MutableLiveData<UserInfo>()

    //短信发送结果
    val mSendResult = MutableLiveData<Boolean>()

    //手机号
    private var mPhoneNumber = ""
    /**
     * 微信授权登录
     * @param code String 登录凭证
     */
    fun wechatLogin(code: String) {
        launchTask {
            val result = mApiServer.wechatLogin(code)
            checkResult(result, null) {
                mUserInfoData.value = it
            }
        }
    }


    /**
     * 一键登录
     * @param code String
     */
    fun oneKeyLogin(code: String) {
        launchTask {
            val result = mApiServer.sendLoginTokenToServer(code)
            checkResult(result, null) {
                Logger.d("结果是：$it")
                mUserInfoData.value = it
            }
        }
    }


    fun smsCodeLogin(smsCode: String) {
        launchTask {
            // The phone number comes from the latest sendCode or sendCodeToBindWeChat call, not
            // from a parameter.
            val result = mApiServer.loginBySmsCode(phoneNumber = mPhoneNumber, code = smsCode)
            checkResult(result, null) {
                mUserInfoData.value = it
                Logger.d("结果是：$it")
            }
        }
    }


    /**
     * 发送验证码
     * @param phoneNumber String
     */
    fun sendCode(phoneNumber: String) {
        // Stored before the request starts, so the number is kept even if sending the code fails.
        mPhoneNumber = phoneNumber
        launchTask {
            val result = mApiServer.sendSmsVerificationCode(phoneNumber = phoneNumber)
            checkResult(result, null) {
                // Only true is ever posted, so a repeated send posts true again rather than
                // changing the value.
                mSendResult.value = true
            }
        }
    }

    /**
     * 获取验证码进行微信绑定
     * @param phoneNumber String
     */
    fun sendCodeToBindWeChat(phoneNumber: String) {
        mPhoneNumber = phoneNumber
        launchTask {
            val result = mApiServer.sendSmsCodeBindWeChat(phoneNumber = phoneNumber)
            checkResult(result, null) {
                mSendResult.value = true
            }
        }
    }

    /**
     * 微信绑定手机
     * @param code String
     * @param unionId String
     */
    fun bindWeChatWithPhone(code: String, unionId: String) {
        launchTask {
            // Pairs the number saved by sendCodeToBindWeChat with this code.
            val result = mApiServer.wechatLoginBindPhone(
                mPhoneNumber,
                code,
                unionId
            )
            checkResult(result, null) {
                Logger.d("结果是：$it")
                mUserInfoData.value = it
            }
        }
    }

    /**
     *使用账号密码登陆
     * @param phoneNumber String 手机号
     * @param password String 密码
     */
    fun accountLogin(phoneNumber: String, password: String) {
        launchTask {
            // The number is passed straight through and mPhoneNumber stays unchanged.
            val result = mApiServer.loginByAccount(phoneNumber, password)
            checkResult(result, null) {
                Logger.d("结果是：$it")
                mUserInfoData.value = it
            }
        }
    }
}
