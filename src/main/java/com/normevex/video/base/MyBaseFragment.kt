/*
 * Base screen for the app's fragments, mirroring the activity base. It maps the view model's state
 * stream onto loading hooks, toasts and a login redirect for error code -105. It also watches the
 * shared user-info LiveData and calls userLoginOut or userLoginAction, which subclasses override.
 * Pay-origin writes are copied into the injected MyAndroidViewModel.
 */
package com.normevex.video.base

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.WherePay
import com.normevex.video.bean.UserInfo
import com.normevex.video.manage.ChoiceJump
import com.normevex.video.manage.DataManage
import com.last_coffee.liubaselib.base.BaseFragment
import com.last_coffee.liubaselib.base.BaseViewModel
import com.last_coffee.liubaselib.httpUtils.ActionFailState
import com.last_coffee.liubaselib.httpUtils.ErrorState
import com.last_coffee.liubaselib.httpUtils.LoadState
import com.last_coffee.liubaselib.httpUtils.SuccessState
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

abstract class MyBaseFragment<VM : BaseViewModel,VB : ViewBinding> : BaseFragment<VM, VB>() {
    /**
     * Declared `open` so subclasses can override it; this base setter logs the write and copies
     * the value into mMyAndroidViewModel.
     */
    open var mPayFrom : WherePay? = null
        set(value) {
            Logger.d("我Fragment设置了mPayFrom")
            field = value
            mMyAndroidViewModel.mPayFrom = value
        }

    val mMyAndroidViewModel by inject<MyAndroidViewModel>()
    val mWechatApi : IWXAPI by inject()
    val mDataManage by inject<DataManage>()

    /**
     * Unlike the lazy `inject` delegates above, this is resolved from the Koin scope immediately,
     * while the fragment is being constructed.
     */
    val mUserInfo = getKoinScope().get<MutableLiveData<UserInfo?>>()

    /**
     * No-op hooks driven by the mUserInfo observer below.
     */
    open fun userLoginOut(){}

    open fun userLoginAction(user : UserInfo){}

    /**
     * The load and success branches call these empty hooks, so they have no visible effect unless
     * a subclass overrides them.
     */
    override fun showLoadingDialog(message: String) {

    }

    override fun hideLoadingDialog() {

    }

    override fun getLoadingDialogText(): String? {
        return ""
    }


    override fun startObserver() {
        mViewModel.mStateLiveData.observe(this, {
            when(it){
                is LoadState -> {
                    showLoadingDialog(it.message)
                }
                is SuccessState -> {
                    hideLoadingDialog()
                }
                is ErrorState -> {
                    hideLoadingDialog()
                    // Same -105 handling as the activity base: a stored user is cleared with a
                    // toast, otherwise a login prompt is shown, then ChoiceJump runs with
                    // mContext.
                    if (it.errorCode == -105){
                        if (!MyApplication.loginViewIsStarted) {
                            if (mDataManage.userInfoData.value != null) {
                                ToastUtils.show("登录失效，已在其他设备登录")
                                mDataManage.putUserInfo(null)
                            } else {
                                ToastUtils.show("请登录后使用")
                            }
                            ChoiceJump(mContext)
                        }
                    }else {
                        Logger.e("出错了原因是：${it.message}")
                    }
                }
                is ActionFailState -> {
                    ToastUtils.show(it.message)
                }
            }
        })

        // Uses viewLifecycleOwner, so callbacks stop when the view is destroyed. If the LiveData
        // already holds a value, it is delivered once the view becomes active.
        mUserInfo.observe(viewLifecycleOwner) {
            if (it == null) {
                userLoginOut()
            } else {
                userLoginAction(it)
            }
        }
    }
}
