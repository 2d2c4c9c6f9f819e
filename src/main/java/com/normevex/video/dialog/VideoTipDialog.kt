/*
 * Centered popup that shows a caller-supplied title, message and confirm label, runs block when
 * confirm is tapped and then closes. Its binding is made lazily from popupImplView, the view
 * inflated from getImplLayoutId, on first use in onCreate.
 */
package com.normevex.video.dialog

import android.content.Context
import com.normevex.video.R
import com.normevex.video.databinding.DialogVideoTipsBinding
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView

class VideoTipDialog(
    context: Context,
    private val mTitleString: String,
    private val mContentString: CharSequence,
    private val mEnsureString: String,
    private val mShowCancel: Boolean = false,
    var block: () -> Unit
) : CenterPopupView(context) {

    private val mBinding: DialogVideoTipsBinding by lazy { DialogVideoTipsBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_video_tips

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            tvDialogVideoTipsContent.text = mContentString
            tvDialogVideoTipsTitle.text = mTitleString
            tvDialogVideoTipsEnsure.text = mEnsureString
            tvDialogVideoTipsEnsure.setClick {
                block()
                dismiss()
            }
            // Cancel is hidden unless mShowCancel is set; when shown it only dismisses, without
            // calling block.
            tvDialogVideoTipsCancel.visibility = if (mShowCancel) VISIBLE else GONE
            tvDialogVideoTipsCancel.setClick { dismiss() }
        }
    }
}
