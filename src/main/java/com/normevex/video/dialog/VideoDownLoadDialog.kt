/*
 * Bottom sheet that shows a title and a link with three actions: copy the link and show a toast,
 * run the caller's block, or just close. Each action dismisses the popup once its own work is
 * done.
 */
package com.normevex.video.dialog

import android.content.Context
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.databinding.DialogVideoDownLinkBinding
import com.brivolio.kotlinExt.copyToClipboard
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.BottomPopupView

class VideoDownLoadDialog(
	context: Context,
	var link: String,
	var title: String,
	var block: () -> Unit
) : BottomPopupView(context) {

	/**
	 * Bound on first use from popupImplView, the view inflated from the layout that
	 * getImplLayoutId names.
	 */
	private val mBinding by lazy { DialogVideoDownLinkBinding.bind(popupImplView) }

	override fun onCreate() {
		super.onCreate()
		mBinding.tvDialogVideoShowDownLink.text = link
		mBinding.tvVideoDownLinkTitle.text = title
		initClick()
	}

	private fun initClick() {
		mBinding.tvDialogVideoDownLinkCopy.setClick {
			context.copyToClipboard(link)
			ToastUtils.show("复制成功")
			dismiss()
		}

		mBinding.tvDialogVideoDownLinkStartDown.setClick {
			block()
			dismiss()
		}

		// This close button runs neither the copy nor block.
		mBinding.tvDialogShareMyVideoShareClose.setClick {
			dismiss()
		}
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_video_down_link
	}
}
