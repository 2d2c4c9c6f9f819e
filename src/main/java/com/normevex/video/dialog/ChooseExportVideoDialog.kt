/*
 * Bottom sheet that reports the user's export choice to block as a status code; the close icon
 * only dismisses the sheet.
 */
package com.normevex.video.dialog

import android.content.Context
import com.normevex.video.R
import com.normevex.video.databinding.DialogExportVideoBinding
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.BottomPopupView

class ChooseExportVideoDialog(context: Context, var block:(status:Int) -> Unit) : BottomPopupView(context) {
    /**
     * Bound lazily from popupImplView, so it can be used only once the layout is inflated, as in
     * onCreate.
     */
    private val bind:DialogExportVideoBinding by lazy(LazyThreadSafetyMode.NONE){ DialogExportVideoBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        bind.ivDialogExportClose.setClick { dismiss() }
        // The two options send 1 and 3 and leave the sheet open.
        bind.ivDialogExportBiaoqing.setClick { block(1) }
        bind.ivDialogExportChaoqing.setClick { block(3) }
    }
    override fun getImplLayoutId(): Int= R.layout.dialog_export_video
}
