/*
 * Centered confirm popup with a title, content and button labels, where the two labels default to
 * cancel and confirm wording. Only the confirm callback is required. The cancel callback is
 * optional, and the close icon shows only when showRightClose is true. Every button dismisses the
 * popup after running its callback, if any.
 */
package com.normevex.video.dialog

import android.content.Context
import android.view.View
import com.normevex.video.R
import com.normevex.video.databinding.DialogVideoEnsureTipsBinding
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView

class VideoEnsureTipsDialog(
	context: Context,
	var title: String,
	var content: CharSequence,
	var cancelString: String = "取消",
	var ensureString: String = "确认",
	var showRightClose: Boolean = false,
	var cancelBlock: (() -> Unit)? = null,
	var block: () -> Unit
) : CenterPopupView(context) {
	private val mBinding by lazy { DialogVideoEnsureTipsBinding.bind(popupImplView) }

	override fun onCreate() {
		super.onCreate()
		mBinding.tvDialogVideoEnsureTipsTitle.text = title
		mBinding.tvDialogVideoEnsureTipsContent.text = content
		mBinding.tvDialogVideoEnsureTipsEnsure.text = ensureString
		mBinding.tvDialogVideoEnsureTipsCancel.text = cancelString

		// INVISIBLE keeps the icon's space in the layout while hiding it, so a hidden icon takes
		// no clicks.
		mBinding.ivDialogClose.visibility = if (showRightClose) View.VISIBLE else View.INVISIBLE

		mBinding.tvDialogVideoEnsureTipsCancel.setClick {
			// With the default null cancelBlock, cancel just dismisses, like the close icon.
			cancelBlock?.invoke()
			dismiss()
		}

		mBinding.ivDialogClose.setClick {
			dismiss()
		}

		// block runs before dismiss.
		mBinding.tvDialogVideoEnsureTipsEnsure.setClick {
			block()
			dismiss()
		}
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_video_ensure_tips
	}
}
