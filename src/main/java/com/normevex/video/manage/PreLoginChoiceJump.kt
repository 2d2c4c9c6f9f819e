/*
 * Runs a phone-number one-key login with PhoneNumberAuthHelper and routes its result. ChoiceJump
 * builds the helper with a token listener, applies the page styling from initJVerUI, then checks
 * the environment. Results reach the listener as JSON parsed into TokenRet. Code 600000 hands the
 * token to an OneKeyLoginFragment added to the activity, while failures fall back to
 * LoginActivity, and both carry from as the origin.
 */
package com.normevex.video.manage

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.hjq.toast.ToastUtils
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.login.LoginActivity
import com.normevex.video.login.OneKeyLoginFragment
import com.brivolio.kotlinExt.getResDrawable
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.orhanobut.logger.Logger

/**
 * context must be an AppCompatActivity, or the cast on token success throws. from is passed
 * on as WhereComeFrom.
 */
fun ChoiceJump(context: Context, from: String = "Card") {
    /**
     * 一键登录初始化
     */
    var phoneHelp: PhoneNumberAuthHelper? = null
    // phoneHelp is declared first so the listener body can reach the helper through it. The !!
    // assertions rely on no callback arriving before this assignment.
    phoneHelp = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
        override fun onTokenSuccess(result: String) {
            Logger.e("阿里云一键登录在ChoiceJump返回的结果为:" + result)
            val tokenRet = JSON.parseObject(result, TokenRet::class.java)
            phoneHelp!!.hideLoginLoading()
            if (tokenRet.code == "600001") {
            } else if (tokenRet.code == "600002") {
            }
            if (tokenRet.code == "600000") {
                // The fragment is added without a container, and commitAllowingStateLoss lets the
                // commit go through even if the activity has already saved its state.
                val fragment = OneKeyLoginFragment.newInstance(tokenRet.token, from)
                val fm = (context as AppCompatActivity).supportFragmentManager
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.add(fragment, "")
                fragmentTransaction.commitAllowingStateLoss()
                phoneHelp!!.quitLoginPage()
            }
            if (tokenRet.code == "600024") {
                // On code 600024 a new token request is made on the same helper, so its result
                // comes back through this same listener.
                phoneHelp!!.getLoginToken(context, 5000)
            }
        }

        override fun onTokenFailed(result: String) {
            Logger.e("阿里云一键登录失败后返回的结果为:" + result)
            // Cleared on any failure, before the code is inspected.
            MyApplication.loginViewIsStarted = false
            val tokenRet = JSON.parseObject(result, TokenRet::class.java)
            // Codes other than 700000, 700001 and 600008 show a toast with the message and open
            // LoginActivity. Codes 700001 and 600008 open it without a toast, and 700000 opens
            // nothing. The helper's page is quit in every case.
            if (tokenRet.code != "700000" && tokenRet.code != "700001" && tokenRet.code != "600008") {
                ToastUtils.show("一键登录失败，请尝试其他方式登录:" + tokenRet.msg)
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("WhereComeFrom", from)
                context.startActivity(intent)
            } else if (tokenRet.code != "700000") {
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("WhereComeFrom", from)
                context.startActivity(intent)
            }
            phoneHelp!!.quitLoginPage()
        }
    })

    initJVerUI(phoneHelp, context)
    phoneHelp.setUIClickListener { s, _, jObject -> Logger.e("点击的结果为:" + jObject + " 以及" + s) }
    phoneHelp.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
}

private fun initJVerUI(instance: PhoneNumberAuthHelper, context: Context) {
    //一键登录界面的UI配置
    instance.setAuthUIConfig(
        AuthUIConfig.Builder()
            .setNavColor(Color.WHITE) // 导航栏颜色
            .setNavReturnHidden(true) // 隐藏返回按钮
            .setStatusBarColor(Color.WHITE) // 状态栏颜色
            .setLightColor(true) // 状态栏字体颜色是否为浅色（黑色字体）
            .setLogBtnBackgroundPath("login_one_key_background")
            .setLogBtnTextColor(Color.parseColor("#FF8FA3"))
            .setLogBtnTextSizeDp(1)
            .setLogBtnHeight(42)
            .setLogBtnWidth(274)
            .setLogoImgDrawable(context.getResDrawable(R.mipmap.ic_launcher))
            .setLogoWidth(79)
            .setLogoHeight(79)
            .create()
    )
}
