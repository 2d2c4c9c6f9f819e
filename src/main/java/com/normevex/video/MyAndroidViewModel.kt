/*
 * Holds state shared across screens: where and how a payment started, the payment result and
 * mWechatCodeData as LiveData, home-page flags, a recycle-bin tip flag, and a countdown helper.
 * mBackDoJsName is a top-level variable that lives outside the view model.
 */
package com.normevex.video

import android.app.Application
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.h5.normevex.webViewModule.bean.jumpInformationBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 上一个网页关闭时需要在下层网页执行的JS方法名
 */
var mBackDoJsName = ""

/**
 * 全局共享的数据，由Koin以单例提供
 */
class MyAndroidViewModel(application: Application) : AndroidViewModel(application) {

    var mPayFrom: WherePay? = null

    var mPayType: String = ""

    /**
     * Null values are rejected by this LiveData.
     */
    val mPayResult: UnPeekLiveData<String> = UnPeekLiveData.Builder<String>().setAllowNullValue(false).create()

    val mWechatCodeData: MutableLiveData<String> = MutableLiveData()

    // 回到首页时是否切换到作品列表；@JvmField 让 setSNeedToVideoList 可以与属性并存
    @JvmField
    var sNeedToVideoList: Boolean = false

    fun setSNeedToVideoList(need: Boolean) {
        sNeedToVideoList = need
    }

    var showVideoRecycleBinTips: Boolean = true

    var mUploadInvitationMusicInfo: jumpInformationBean? = null

    /**
     * 倒计时，每秒在view上显示剩余秒数，结束后显示finishText并回调
     */
    fun startCountdownTime(seconds: Int, view: TextView, finishText: String, finish: () -> Unit) {
        // Call this on the main thread: the timer's callbacks set the view's text.
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so the display never shows 0s: 59001 ms left shows 60s, and 999 ms
                // left shows 1s.
                view.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                view.text = finishText
                finish()
            }
        }.start()
    }
}
