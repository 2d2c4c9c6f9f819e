// Stand-in for XPopup's callback interfaces (not served)
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/**
 * Only onCreated, beforeDismiss and onDismiss exist and are called in this stub, while XPopup's
 * SimpleCallback also has onShow and other hooks.
 */
open class SimpleCallback {
    open fun onCreated(popupView: BasePopupView?) {}
    open fun beforeDismiss(popupView: BasePopupView?) {}
    open fun onDismiss(popupView: BasePopupView?) {}
}

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnInputConfirmListener {
    fun onConfirm(text: String)
}
