/*
 * Lets a user bind a phone number to the WeChat login held in MyApplication.mTemplateUserInfo. The
 * get-code button is enabled only when the number field holds 11 characters. A send result
 * disables that button and starts a 60-step countdown that re-enables it when done. The confirm
 * button checks for a six-digit code, then binds using the stored unionid. Returned user info is
 * saved and the host activity closes. Pressing back drops the pending login and returns to
 * HomeMainActivity.
 */
package com.h5.normevex.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.h5.normevex.base.MyBaseTitleFragment
import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.databinding.BindPhoneFragmentBinding
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.login.viewModel.LoginHomeViewModel
import com.brivolio.kotlinExt.isPhoneNumber
import com.brivolio.kotlinExt.setClick

class BindPhoneFragment : MyBaseTitleFragment<LoginHomeViewModel, BindPhoneFragmentBinding>() {

    /**
     * This fragment-scoped instance only drives the countdown; the back handler posts through
     * mMyAndroidViewModel instead.
     */
    private val myAndroidViewModel: MyAndroidViewModel by viewModels()


    override fun initNeedRefreshData() {

    }

    override fun initView() {
        mViewBinding.etPhoneLoginNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Only exactly 11 characters enables the button: 10 or 12 disables it. The format
                // check waits until the button is clicked.
                mViewBinding.tvLoginGetCode.isEnabled = p0!!.length == 11
            }

        })
        // The watcher only fires on later edits, so the starting state is set here.
        if (mViewBinding.etPhoneLoginNumber.editableText.length < 11) {
            mViewBinding.tvLoginGetCode.isEnabled = false
        }
    }

    override fun initData() {}

    override fun initOnClick() {
        // 添加一个回調，這樣我們來監聽返回鍵
        (mContext as AppCompatActivity).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 設置在這裏處理你的所要進行的操作
                val intent = Intent(mContext, HomeMainActivity::class.java)
                // Clearing the template info and posting an empty code drops the pending WeChat
                // login before leaving.
                MyApplication.mTemplateUserInfo = null
                mMyAndroidViewModel.mWechatCodeData.postValue("");
                // If HomeMainActivity is already in the task, activities above it are finished.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                mContext.startActivity(intent)
            }
        })
        mViewBinding.tvLoginGetCode.setOnClickListener {
            if (!mViewBinding.etPhoneLoginNumber.isPhoneNumber()) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            mViewModel.sendCodeToBindWeChat(mViewBinding.etPhoneLoginNumber.text.toString())
        }

        mViewBinding.tvLoginEnsure.setClick {
            // The unionid below is force-unwrapped, so mTemplateUserInfo must be set before this
            // tap.
            if (mViewBinding.etPhoneLoginCode.editableText.length != 6) {
                ToastUtils.show("请输入6位验证码")
                return@setClick
            }
            mViewModel.bindWeChatWithPhone(
                mViewBinding.etPhoneLoginCode.text.toString(), MyApplication.mTemplateUserInfo!!.mUnionid!!
            )
        }

    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.mUserInfoData.observe(this) {
            // A successful bind delivers user info here, which is stored before the host activity
            // closes.
            mDataManage.putUserInfo(it)
            (mContext as AppCompatActivity).finish()
        }
        mViewModel.mSendResult.observe(this) {
            // The button is disabled first so it cannot resend while counting down, and the
            // completion callback re-enables it.
            mViewBinding.tvLoginGetCode.isEnabled = false
            myAndroidViewModel.startCountdownTime(
                60, mViewBinding.tvLoginGetCode, "获取验证码"
            ) {
                mViewBinding.tvLoginGetCode.isEnabled = true
            }
        }

    }


}
