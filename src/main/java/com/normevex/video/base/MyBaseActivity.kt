/*
 * Base screen for the app's activities: it turns the view model's state stream into user-facing
 * reactions and sets up a white status bar. Failure states show a toast, or a dialog for the two
 * fixed limit messages. Error code -105 sends the user to the login flow once. Writes to mPayFrom
 * are mirrored into the injected MyAndroidViewModel so other screens can read it. Loading-dialog
 * hooks are empty, so load states have no visible effect.
 */
package com.normevex.video.base

import android.content.Intent
import android.graphics.Color
import com.hjq.toast.ToastUtils
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.WherePay
import com.normevex.video.dialog.VideoEnsureTipsDialog
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.manage.ChoiceJump
import com.normevex.video.manage.DataManage
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.last_coffee.liubaselib.base.BaseActivity
import com.last_coffee.liubaselib.httpUtils.ActionFailState
import com.last_coffee.liubaselib.httpUtils.ErrorState
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject

abstract class MyBaseActivity<VM : MyBaseViewModel,T : ViewBinding>:BaseActivity<VM,T>() {

    /**
     * Koin `inject` is lazy, so each dependency is resolved on first access, not when the activity
     * is constructed.
     */
    val mDataManage by inject<DataManage>()
    val mWechatApi : IWXAPI by inject()
    val mMyAndroidViewModel by inject<MyAndroidViewModel>()

    /**
     * The setter logs, stores the value locally and copies it into mMyAndroidViewModel.
     */
    var mPayFrom : WherePay? = null
        set(value) {
            Logger.d("我Activity设置了mPayFrom")
            field = value
            mMyAndroidViewModel.mPayFrom = value
        }

     /**
      * Deliberately empty, so the base class's loading calls, including the one in the error
      * branch below, show and hide nothing.
      */
     override fun showLoadingDialog(message: String) {}

     override fun hideLoadingDialog() {}
    override fun getLoadingDialogText(): String? {
        return ""
    }

    override fun startObserver() {

        // Observing with the activity as owner means updates arrive only while it is at least
        // started, and the observer is removed on destroy.
        mViewModel.mStateLiveData.observe(this, {
            when(it){
                is ActionFailState -> {
                    // Only these two exact message texts open the choice dialog; any other failure
                    // message, including null, falls through to a plain toast.
                    if (it.message == "视频创建已达上限" || it.message == "免费用户只能创建5份作品"){
                        XPopup.Builder(mContext)
                            .asCustom(VideoEnsureTipsDialog(mContext,"温馨提示",it.message?:"","作品管理","购买视频",true,{
                                // The flag is set before the home screen is launched.
                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                                // HomeMainActivity in the task.
                                mMyAndroidViewModel.sNeedToVideoList = true
                                val intent = Intent(mContext, HomeMainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                mContext.startActivity(intent)
                            },{
                                mContext.startActivity(Intent(mContext, VideoVipCenterActivity::class.java))
                            }))
                            .show()
                    }else{
                        ToastUtils.show(it.message)
                    }
                }
                is ErrorState -> {
                    hideLoadingDialog()
                    // Every error code other than -105 is only logged and not shown to the user.
                    if (it.errorCode == -105){
                        // This guard plus setting the flag before ChoiceJump means a burst of -105
                        // errors opens the login flow only once, until something clears the flag.
                        if (!MyApplication.loginViewIsStarted){
                            // A non-null user means a session existed, so it is cleared; otherwise
                            // the user was never logged in and only a prompt is shown.
                            if (mDataManage.userInfoData.value!=null){
                               ToastUtils.show("登录失效，已在其他设备登录")
                                mDataManage.putUserInfo(null)
                            }else{
                                ToastUtils.show("请登录后使用")
                            }
                             MyApplication.loginViewIsStarted = true
                            ChoiceJump(this@MyBaseActivity)
                        }
                    }else {
                        Logger.e("出错了原因是：${it.message}")
                    }
                }
            }
        })
    }

    override fun setTopBar() {
        statusBarOnly {
            light = true
            color = Color.WHITE
        }
    }
}
