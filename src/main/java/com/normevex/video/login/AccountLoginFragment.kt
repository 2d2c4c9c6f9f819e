/*
 * Handles login with an account number and password, and offers one-key login, customer service
 * and WeChat authorisation as other routes. Two text watchers on the number field run on every
 * edit: one enables the confirm button, the other shows or hides the clear icon. The confirm click
 * passes the number and password to the view model's accountLogin. The observers in startObserver
 * handle the user info result: an empty token leads to phone binding, otherwise the user is saved
 * and the activity finishes. A WeChat code arriving on the shared mMyAndroidViewModel is passed to
 * wechatLogin.
 */
package com.normevex.video.login

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.h5.normevex.base.MyBaseTitleFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.databinding.UserLoginAccountLoginFragmentBinding
import com.normevex.video.login.viewModel.AccountLoginViewModel
import com.brivolio.kotlinExt.gone
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.visiable
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth

class AccountLoginFragment :
    MyBaseTitleFragment<AccountLoginViewModel, UserLoginAccountLoginFragmentBinding>() {

    override fun initView() {
        mViewBinding.etAccountLoginNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The length must be exactly 11, so 10 or 12 characters both disable the button.
                mViewBinding.tvLoginEnsure.isEnabled = s!!.length == 11
            }

        })
        // afterTextChanged fires only on later edits, so the starting state is set here; text that
        // is already 11 characters long leaves the layout's default in place.
        if(mViewBinding.etAccountLoginNumber.editableText.length < 11){
            mViewBinding.tvLoginEnsure.isEnabled = false
        }
        mViewBinding.tvLoginTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                (mContext as AppCompatActivity).onBackPressed()
            }

            override fun onTitleClick(titleBar: TitleBar?) {
            }

            override fun onRightClick(titleBar: TitleBar?) {
            }

        })
        // The WeChat entry is hidden whenever mWechatApi reports the app is not installed.
        mViewBinding.tvLoginWechat.visibility =
            if (!mWechatApi.isWXAppInstalled) View.GONE else View.VISIBLE
        // This second watcher is separate from the first, so both run on each edit of the same
        // field.
        mViewBinding.etAccountLoginNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    mViewBinding.ivCommClearMsg.gone()

                } else {
                    mViewBinding.ivCommClearMsg.visiable()
                }
            }

        })
    }


    override fun initOnClick() {
        // These casts require the host activity to be a LoginActivity; any other host throws
        // ClassCastException on click.
        mViewBinding.tvLoginOneKey.setClick {
            (mContext as LoginActivity).commonOneKey()
        }
        mViewBinding.tvAccountLoginCantLogin.setClick {
            (mContext as LoginActivity).saveCallCustomerService()

        }
        mViewBinding.ivCommClearMsg.setClick {
            mViewBinding.etAccountLoginNumber.setText("")
        }
        mViewBinding.tvAccountBackToRegistered.setClick {
            (mContext as AppCompatActivity).onBackPressed()
        }
        mViewBinding.tvLoginAccount.setClick {
            (mContext as AppCompatActivity).onBackPressed()
        }
        mViewBinding.tvLoginWechat.setClick {
            Log.d("微信", "initOnClick:安装微信了么：${mWechatApi.isWXAppInstalled}")
            // The request is sent and not awaited here; any code that comes back is handled by the
            // mWechatCodeData observer in startObserver.
            val req: SendAuth.Req =
                SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            mWechatApi.sendReq(req)
        }
        mViewBinding.tvLoginEnsure.setClick {
            // Only an empty password is rejected here, because the enabled state of the button
            // already enforces the 11-character number.
            if(mViewBinding.etAccountLoginPasscode.editableText.isEmpty()){
                ToastUtils.show("请输入正确的密码")
                return@setClick
            }
            mViewModel.accountLogin(
                mViewBinding.etAccountLoginNumber.text.toString(),
                mViewBinding.etAccountLoginPasscode.text.toString()
            )
        }
        mViewBinding.tvAccountForgetPassword.setClick {
            // The current number text is passed as is, even if empty or partial, as the
            // phoneNumber argument.
            findNavController().navigate(AccountLoginFragmentDirections.actionAccountLoginFragmentToForgetPasswordFragment(mViewBinding.etAccountLoginNumber.text.toString()))
        }
    }


    override fun initData() {

    }


    override fun initNeedRefreshData() {

    }


    override fun startObserver() {
        super.startObserver()
        (mContext as LoginActivity).mNeedShowOneKetLogin.observe(this) {
            mViewBinding.tvLoginOneKey.visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.mUserInfoData.observe(this) {
            // An empty token means the account has no phone bound yet.
            if(it.mToken.isEmpty()){
                ToastUtils.show("请绑定手机号")
                // This user is kept in MyApplication.mTemplateUserInfo rather than saved through
                // mDataManage before the bind-phone screen opens.
                MyApplication.mTemplateUserInfo = it
                findNavController().navigate(R.id.action_accountLoginFragment_to_bindPhoneFragment)
            }else{
                mDataManage.putUserInfo(it)
                (mContext as AppCompatActivity).finish()
            }
        }
        mMyAndroidViewModel.mWechatCodeData.observe(this){
            Logger.d("Acc收到了微信的code："+it)
            // Empty codes are ignored, so no wechatLogin call is made for them.
            if(it.isNotEmpty()){
                mViewModel.wechatLogin(it)
            }
        }
    }

}
