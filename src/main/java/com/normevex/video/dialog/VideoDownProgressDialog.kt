/*
 * Centered popup that shows download progress. Callers push a fraction through setUpdates, which
 * turns it into a two-decimal percentage for both labels and animates the bar while the fraction
 * stays below 0.99.
 */
package com.normevex.video.dialog

import android.content.Context
import com.normevex.video.R
import com.normevex.video.databinding.DownloadProgressDialogBinding
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal
import java.math.RoundingMode

class VideoDownProgressDialog(context: Context) : CenterPopupView(context) {
	private val mBinding by lazy {
		DownloadProgressDialogBinding.bind(popupImplView)
	}

	override fun onCreate() {
		super.onCreate()
	}

	fun setUpdates(progress: Float) {
		// Building from progress.toString() keeps the float's printed digits, so 0.456F gives
		// 45.60 rather than binary noise.
		val decimal = BigDecimal(progress.toString())
			.multiply(BigDecimal(100F.toString()))
			.setScale(2, RoundingMode.HALF_UP)

		mBinding.tvDialogDownProgressNow.text = "$decimal%"
		mBinding.tvDialogDownProgressTips.text = "已下载$decimal%，请勿关闭APP..."
		// The bar animates below 0.99 and stops from 0.99 up.
		if (progress < 0.99F) {
			mBinding.pbDialogDownProgressNow.startAnimation();
		} else {
			mBinding.pbDialogDownProgressNow.stopAnimation()
		}
	}

	override fun getImplLayoutId(): Int {
		return R.layout.download_progress_dialog
	}
}
