/*
 * Generic centered confirmation popup whose title, body, optional tip line and confirm label come
 * from the constructor. Confirm runs the supplied block and then dismisses, while cancel only
 * dismisses. The views are resolved lazily on first access inside onCreate, after
 * super.onCreate(), so the layout is already in place.
 */
package com.normevex.video.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.normevex.video.R
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView
import kotlin.LazyThreadSafetyMode

class TipDialog(context: Context,
                private val mTitleString: CharSequence,
                private val mContentString:CharSequence,
                private val mEnsureString:String,
                private val mTipsString:CharSequence="",
                var block:()-> Unit) : CenterPopupView(context) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization; these are only touched from onCreate.
     */
    private val mTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_dialog_tip_title) }
    private val mTips by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_dialog_tip_tips) }
    private val mContent by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_dialog_tip_content) }
    private val mEnsure by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_dialog_cancellation_tip_ensure) }
    private val mCancel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_dialog_tip_cancel)}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip
    }

    override fun onCreate() {
        super.onCreate()
        mTitle.text = mTitleString
        // mTipsString defaults to empty, which leaves the tip view blank. Link movement lets any
        // ClickableSpan in a supplied CharSequence respond to taps.
        mTips.text = mTipsString
        mTips.movementMethod = LinkMovementMethod.getInstance()
        mEnsure.text = mEnsureString
        mContent.text = mContentString

        mEnsure.setClick {
            // block runs before dismiss(), so it executes while the popup is still showing. If
            // block throws, the popup stays open.
            block()
            dismiss()
        }

        mCancel.setClick {
            dismiss()
        }
    }
}
