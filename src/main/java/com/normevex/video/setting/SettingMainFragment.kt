/*
 * Drives the main settings screen: rows are wired by their child position under the root, and
 * account state is shown and changed through the view model and the shared user data. WeChat
 * binding runs as a loop: a row click starts login, and the code arrives in
 * mMyAndroidViewModel.mWechatCodeData. The fragment forwards that code to bindWechat, and on
 * mBindResult it copies the new fields into the cached user object and clears the code. Unbinding
 * asks for confirmation in a popup and then clears the same fields. The version label counts taps
 * for a hidden toast.
 */
package com.normevex.video.setting

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.h5.normevex.base.MyBaseTitleFragment
import com.hjq.toast.ToastUtils
import com.normevex.video.bean.UserInfo
import com.normevex.video.databinding.SettingFragmentBinding
import com.normevex.video.dialog.TipDialog
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.setting.viewModel.SettingMainViewModel
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.loginByWechat
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger

class SettingMainFragment : MyBaseTitleFragment<SettingMainViewModel, SettingFragmentBinding>() {
    /**
     * Counts taps on the version label; it is reset to 0 by the toast or by mClearClick.
     */
    private var mClickCount = 0
    override fun initData() {

    }

    override fun initView() {
        mViewBinding.root.run {
            // Handlers hang on child indices, not view IDs, so inserting or reordering rows in the
            // layout silently moves each action; indices without a branch get no click handler.
            for (index in 0 until childCount) {
                val childAt = getChildAt(index)
                when (index) {
                    4 -> {
                        childAt.setClick {
                            findNavController().navigate(SettingMainFragmentDirections.actionSettingMainFragmentToSettingEditPassWordFragment())
                        }
                    }
                    5 -> {
                        childAt.setClick {
                            // Binding state is read back from the label text, which
                            // userLoginAction and the unbind observer set to this same
                            // placeholder.
                            if (mViewBinding.tvSettingWechatAccount.text == "未绑定") {
                                loginByWechat(mWechatApi)
                            } else {
                                XPopup.Builder(mContext)
                                    .asCustom(
                                        TipDialog(
                                            mContext,
                                            "温馨提示",
                                            "解绑微信账号后将无法继续使用它登录\n该示例应用账号",
                                            "确定解绑"
                                        ) {
                                            mViewModel.unBindWechat()
                                        }
                                    )
                                    .show()
                            }
                        }
                    }
                    7 -> {
                        childAt.setClick {
                            val webViewActivity = WebViewActivity.newInstance(
                                mContext,
                                "https://app.sample.example/h5app/setting/boot_xy_v.jsp",
                                "用户协议"
                            )
                            mContext.startActivity(webViewActivity)
                        }
                    }
                    8 -> {
                        childAt.setClick {
                            val webViewActivity =
                                WebViewActivity.newInstance(mContext, "setting/boot_gm.jsp", "购买协议")
                            mContext.startActivity(webViewActivity)
                        }
                    }
                    9 -> {
                        childAt.setClick {
                            val webViewActivity = WebViewActivity.newInstance(
                                mContext,
                                "https://app.sample.example/h5app/setting/boot_ys_v.jsp",
                                "隐私协议"
                            )
                            mContext.startActivity(webViewActivity)
                        }
                    }
                    11 -> {
                        /**
                         * 关于我们
                         */
                        childAt.setClick {
                            val webViewActivity =
                                WebViewActivity.newInstance(mContext, "setting/user_about.jsp", "关于示例应用")
                            mContext.startActivity(webViewActivity)
                        }
                    }
                }

            }
        }

    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {
        mViewBinding.tvSettingVersion.setClick {
            // Trace: the first tap raises 0 to 1 and calls startTime, then the else branch raises
            // it to 2; taps two to four bring it to 5; the fifth tap shows the toast and resets it
            // to 0.
            if (mClickCount == 0) {
                mClickCount++
                mViewModel.startTime()
            }
            if (mClickCount == 5) {
                ToastUtils.show("当前的网址为:https://app.sample.example/h5app/")
                mClickCount = 0
            } else {
                mClickCount++
            }
        }

        mViewBinding.tvSettingLogout.setClick {
            // The stored user is cleared first, then HomeMainActivity opens with
            // FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing home instance in
            // the task.
            mDataManage.putUserInfo(null)
            mContext.startActivity(
                Intent(
                    mContext,
                    HomeMainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    override fun startObserver() {
        super.startObserver()
        mViewModel.mClearClick.observe(this){ mClickCount = 0 }
        mViewModel.mBindResult.observe(this) {
            // The cached user object is changed in place and no new value is set on userInfoData,
            // and that value must be non-null here. Resetting the code to an empty string keeps
            // the code observer from binding again.
            mDataManage.userInfoData.value!!.also { oldValue ->
                oldValue.mWxHeadimgurl = it.mWxHeadimgurl
                oldValue.mUnionid = it.mUnionid
                oldValue.mNickname = it.mNickname
                mViewBinding.tvSettingWechatAccount.text = it.mNickname
                this.mMyAndroidViewModel.mWechatCodeData.value = ""
            }
        }
        mMyAndroidViewModel.mWechatCodeData.observe(this) {
            Logger.d("Acc收到了微信的code：$it")
            // Empty values, including the reset after a successful bind, are ignored.
            if (it.isNotEmpty()) mViewModel.bindWechat(it)
        }

        // Clears the same three fields and restores the placeholder, so the next click on the
        // WeChat row starts a login again.
        mViewModel.mUnBindResult.observe(this) {
            mDataManage.userInfoData.value!!.also { oldValue ->
                oldValue.mWxHeadimgurl = null
                oldValue.mUnionid = null
                oldValue.mNickname = null
                mViewBinding.tvSettingWechatAccount.text = "未绑定"
            }
        }
    }

    /**
     * Called with the logged-in user; fills in the phone account, shows the nickname or the
     * unbound placeholder when it is null or empty, and shows the installed versionName.
     */
    override fun userLoginAction(user: UserInfo) {
        super.userLoginAction(user)
        mViewBinding.tvSettingPhoneAccount.text = user.mAccount
        mViewBinding.tvSettingWechatAccount.text =
            if (user.mNickname.isNullOrEmpty()) "未绑定" else user.mNickname
        mViewBinding.tvSettingVersion.text =
            mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
    }
}
