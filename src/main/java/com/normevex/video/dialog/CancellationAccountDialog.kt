/*
 * Shows an account cancellation check that fills in the given phone number and passes the
 * send-code and confirm taps to the caller's dialogClick. It takes no other action itself. Views
 * are looked up lazily, so they must not be touched before onCreate has inflated the layout.
 */
package com.normevex.video.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.normevex.video.R
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView

class CancellationAccountDialog(context: Context,var phoneNumber:String,var mClick: dialogClick) : CenterPopupView(context) {
    private val mSendCode:TextView by lazy { findViewById(R.id.tv_dialog_cancellation_send_code) }
    private val mInputCode:EditText by lazy { findViewById(R.id.et_dialog_cancellation_input_code) }
    private val mPhone:TextView by lazy { findViewById(R.id.shapeTextView) }
    private val mVerification:TextView by lazy { findViewById(R.id.tv_dialog_cancellation_tip_ensure) }
    private val mCancel:TextView by lazy { findViewById(R.id.tv_dialog_tip_cancel) }
    override fun onCreate() {
        super.onCreate()
        //信息拷贝
        mPhone.text = phoneNumber
        mCancel.setClick {
            dismiss()
        }
        mSendCode.setClick {
           //发送验证码
            mClick.onClickEvent(1,null)
        }
        mVerification.setClick {
           //确定
            mClick.onClickEvent(2,mInputCode.editableText.toString())
        }
    }
    /**
     * Exposes the send button so the caller can change its text or state after a send.
     */
    fun getSendTextView():TextView{return mSendCode}
    override fun getImplLayoutId(): Int=R.layout.dialog_cancellation_account_verification
    interface dialogClick{
        fun onClickEvent(type:Int,code:String?)
    }
}
