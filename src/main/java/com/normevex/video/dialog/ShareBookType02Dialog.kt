/*
 * Bottom sheet listing share targets. Tapping a target closes the sheet and then passes a numeric
 * code to the ShareBookDialogClick given at construction, so the caller does the actual sharing.
 * The close option only dismisses. The views are looked up in onCreate after super.onCreate(), so
 * the lateinit fields can only be used from then on.
 */
package com.normevex.video.dialog

import android.content.Context
import android.widget.TextView
import com.normevex.video.R
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.BottomPopupView

class ShareBookType02Dialog(context: Context, var event: ShareBookDialogClick) : BottomPopupView(context) {

    /**
     * Bound in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCloseDialog: TextView
    private lateinit var mShareWechat: TextView
    private lateinit var mShareWechatZone: TextView
    private lateinit var mShareQQZone: TextView
    private lateinit var mShareQQ: TextView
    private lateinit var mShareToLocal: TextView

    interface ShareBookDialogClick {
        fun NewShareDialogClick(type: Int)       // 1为分享到微信好友，2为分享到微信朋友圈, 3下载到本地, 4为分享到QQ, 5为分享到QQ空间
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_book_type_02
    }

    override fun onCreate() {
        super.onCreate()
        mCloseDialog = findViewById(R.id.tv_dialog_share_book_close)
        mShareWechat = findViewById(R.id.tv_dialog_share_book_wechat)
        mShareWechatZone = findViewById(R.id.tv_dialog_share_book_friend)
        mShareQQZone = findViewById(R.id.tv_dialog_share_book_QQ_ZONE)
        mShareQQ = findViewById(R.id.tv_dialog_share_book_QQ)
        mShareToLocal = findViewById(R.id.tv_dialog_share_book_down)
        mCloseDialog.setClick { dismiss() }
        // dismiss() runs before the callback, so the caller's handler starts while the sheet is
        // already closing. The download option sends 3 even though its view is bound last, and QQ
        // zone sends 5.
        mShareWechat.setClick { dismiss();event.NewShareDialogClick(1) }
        mShareWechatZone.setClick { dismiss();event.NewShareDialogClick(2) }
        mShareToLocal.setClick { dismiss(); event.NewShareDialogClick(3) }
        mShareQQ.setClick { dismiss(); event.NewShareDialogClick(4) }
        mShareQQZone.setClick { dismiss(); event.NewShareDialogClick(5) }

    }
}
