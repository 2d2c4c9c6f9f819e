package com.normevex.video.dialog

import android.content.Context
import android.widget.ImageView
import com.h5.normevex.webViewModule.WebViewClick
import com.normevex.video.R
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView

/**
 * The url defaults to empty and is passed unchanged to both doAction calls, so the receiver gets
 * an empty string when none is given.
 */
class CallCustomerServiceDialog(context: Context, var click: WebViewClick, var url: String = "") :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Each icon only forwards its companion code and the url; the dialog itself neither
        // dismisses nor performs the action.
        findViewById<ImageView>(R.id.iv_dialog_call_share_wechat).setClick {
            click.doAction(SHARE_WECHAT, url)
        }
        findViewById<ImageView>(R.id.iv_dialog_call_save_code).setClick {
            click.doAction(SAVE_LOCAL, url)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_call_customer_service

    /**
     * Receivers of doAction tell the two taps apart only by these codes: 1 for the share icon, 2
     * for the save icon.
     */
    companion object {
        const val SAVE_LOCAL = 2
        const val SHARE_WECHAT = 1
    }
}
