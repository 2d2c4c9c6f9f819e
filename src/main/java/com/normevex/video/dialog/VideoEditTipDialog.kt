/*
 * Centered tip popup whose title, content and confirm label all come from the constructor. Confirm
 * runs block and cancel runs mCancel, each before dismissing. The close icon dismisses without
 * either callback.
 */
package com.normevex.video.dialog

import android.content.Context
import com.normevex.video.R
import com.normevex.video.databinding.DialogEditVideoTipsBinding
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView

class VideoEditTipDialog(
	context: Context,
	private val mTitleString: String,
	private val mContentString: CharSequence,
	private val mEnsureString: String,
	private val mCancel: () -> Unit,
	var block: () -> Unit
) :
	CenterPopupView(context) {
	private val mBinding by lazy {
		DialogEditVideoTipsBinding.bind(popupImplView)
	}

	override fun onCreate() {
		super.onCreate()

		// The content is a CharSequence, so styled text keeps its spans. The title and confirm
		// label are plain strings.
		mBinding.tvDialogEditVideoTipsContent.text = mContentString
		mBinding.tvDialogEditVideoTipsTitle.text = mTitleString
		mBinding.tvDialogEditVideoTipsEnsure.text = mEnsureString

		mBinding.tvDialogEditVideoTipsEnsure.setClick {
			block()
			dismiss()
		}

		// Closing here calls neither mCancel nor block.
		mBinding.ivDialogEditVideoClose.setClick {
			dismiss()
		}

		mBinding.tvDialogEditVideoTipsCancel.setClick {
			mCancel()
			dismiss()
		}
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_edit_video_tips
	}
}
