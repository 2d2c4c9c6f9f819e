/*
 * Drives the login screen, which offers phone number plus SMS code, one-key login through the host
 * LoginActivity, WeChat authorization and a switch to account login. initView gates the inputs and
 * builds the agreement links. initOnClick wires the buttons and back handling, and startObserver
 * reacts to view-model results. A login result with an empty token is parked in
 * MyApplication.mTemplateUserInfo and the user is sent to phone binding. Otherwise it is saved
 * through mDataManage and the activity finishes. The code casts mContext to LoginActivity
 * throughout, so it must be hosted there.
 */
package com.normevex.video.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.h5.normevex.base.MyBaseTitleFragment
import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.login.viewModel.LoginActivityViewModel
import com.normevex.video.login.viewModel.LoginHomeViewModel
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.isPhoneNumber
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toClickSpan
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.normevex.video.databinding.UserLoginFragmentBinding

class LoginFragment : MyBaseTitleFragment<LoginHomeViewModel, UserLoginFragmentBinding>() {
    private val myAndroidViewModel: MyAndroidViewModel by viewModels()
    private val mActivityViewModel: LoginActivityViewModel by activityViewModels()
    /**
     * Indices of every 《 and 》 in tvUserRead's text, filled in initView. The spans read entries 0
     * to 3, so the text must hold at least two bracketed titles.
     */
    private val mStringIndex = arrayListOf<Int>()

    override fun initView() {
        (mContext as LoginActivity).checkCanOneKey()
        mViewBinding.tvLoginWechat.visibility = if (mWechatApi.isWXAppInstalled) View.VISIBLE else View.GONE
        mViewBinding.etPhoneLoginNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly 11 characters. Whether the number is a real phone number
                // is checked later, in the click handler.
                mViewBinding.tvLoginGetCode.isEnabled = s!!.length == 11
            }

        })
        // The watcher only fires on edits, so any text already in the field at this point has to
        // set the initial state here.
        if (mViewBinding.etPhoneLoginNumber.editableText.length < 11) {
            mViewBinding.tvLoginGetCode.isEnabled = false
        }
        val text = mViewBinding.tvUserRead.text
        // Record the positions of the 《 》 marks around each agreement title
        text.forEachIndexed { index, char ->
            if (char == '《' || char == '》') {
                mStringIndex.add(index)
            }
        }
        // Each range starts at an opening mark and ends one past its closing mark. For example,
        // marks at 5 and 9 give 5..10, so the title and both brackets become clickable.
        mViewBinding.tvUserRead.text = text.toClickSpan(
            IntRange(mStringIndex[0], mStringIndex[1] + 1), Color.parseColor("#0E4CB3")
        ) {
            mContext.startActivity(
                WebViewActivity.newInstance(
                    mContext, "https://app.vendor.example/h5app/setting/boot_xy_v.jsp", "用户协议"
                )
            )
        }.toClickSpan(IntRange(mStringIndex[2], mStringIndex[3] + 1), Color.parseColor("#0E4CB3")) {
            mContext.startActivity(
                WebViewActivity.newInstance(
                    mContext, "https://app.vendor.example/h5app/setting/boot_ys_v.jsp", "隐私协议"
                )
            )
        }
        // Without LinkMovementMethod the click spans receive no touches.
        mViewBinding.tvUserRead.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initOnClick() {
        mViewBinding.tvPhoneLoginCantLogin.setClick {
            (mContext as LoginActivity).saveCallCustomerService()
        }
        (mContext as AppCompatActivity).onBackPressedDispatcher.addCallback(this@LoginFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When mNeedToWebView is set, back just closes the activity. Otherwise it
                    // drops any pending unbound user and then either returns to HomeMainActivity
                    // (when arriving from "Card") or closes the activity.
                    if (mActivityViewModel.mNeedToWebView) {
                        (mContext as AppCompatActivity).finish()
                    } else {
                        MyApplication.mTemplateUserInfo = null
                        if (mActivityViewModel.mWhereComFrom == "Card") {
                            mContext.startActivity(Intent(mContext, HomeMainActivity::class.java).apply {
                                // CLEAR_TOP removes activities stacked above an existing
                                // HomeMainActivity instead of adding another copy.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        } else {
                            (mContext as AppCompatActivity).finish()
                        }
                    }
                }
            })
        mViewBinding.tvLoginOneKey.setClick {
            (mContext as LoginActivity).commonOneKey()
        }
        mViewBinding.tvLoginGetCode.setOnClickListener {
            if (!mViewBinding.etPhoneLoginNumber.isPhoneNumber()) {
                ToastUtils.show("请输入正确的手机号")
            } else {
                mViewModel.sendCode(mViewBinding.etPhoneLoginNumber.text.toString())
            }
        }
        mViewBinding.tvUserRead.setClick {
            mViewBinding.cbLoginIsRead.isChecked = !mViewBinding.cbLoginIsRead.isChecked
        }
        mViewBinding.tvLoginEnsure.setClick {
            if (!mViewBinding.cbLoginIsRead.isChecked) {
                ToastUtils.show("请先同意隐私和使用协议")
            } else if (mViewBinding.etPhoneLoginCode.editableText.length < 6) {
                ToastUtils.show("请输入6位验证码")
            } else {
                mViewModel.smsCodeLogin(mViewBinding.etPhoneLoginCode.text.toString())
            }
        }
        mViewBinding.tvLoginWechat.setClick {
            Log.d("微信", "initOnClick:安装微信了么：${mWechatApi.isWXAppInstalled}")
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "wechat_sdk_demo_test"
            }
            mWechatApi.sendReq(req)
        }
    }

    override fun startObserver() {
        super.startObserver()
        // WeChat auth codes arrive through this shared view model, and empty codes are ignored.
        mMyAndroidViewModel.mWechatCodeData.observe(this) {
            Logger.e("我LoginFragment接受到了微信登录的消息")
            if (it.isNotEmpty()) {
                mViewModel.wechatLogin(it)
            }
        }
        (mContext as LoginActivity).mNeedShowOneKetLogin.observe(this) {
            mViewBinding.tvLoginOneKey.visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.mUserInfoData.observe(this) {
            Logger.e("我Account接受到了消息")
            // An empty token means the account still needs a phone number. The user info is kept
            // in MyApplication until binding finishes or back clears it.
            if (it.mToken.isEmpty()) {
                ToastUtils.show("请绑定手机号")
                MyApplication.mTemplateUserInfo = it
                findNavController().navigate(R.id.action_loginFragment_to_bindPhoneFragment)
            } else {
                mDataManage.putUserInfo(it)
                (mContext as AppCompatActivity).finish()
            }
        }
        mViewModel.mSendResult.observe(this) {
            Logger.d("获取到验证码了")
            // The button is disabled before the 60-second countdown runs on it. The callback
            // re-enables it, with "获取验证码" as the text restored afterwards.
            mViewBinding.tvLoginGetCode.isEnabled = false
            myAndroidViewModel.startCountdownTime(60, mViewBinding.tvLoginGetCode, "获取验证码") {
                mViewBinding.tvLoginGetCode.isEnabled = true
            }
        }
        mViewBinding.tvLoginAccount.setClick {
            it.findNavController().navigate(R.id.action_loginFragment_to_accountLoginFragment)
        }
    }

    override fun initNeedRefreshData() {

    }

    override fun initData() {

    }
}
