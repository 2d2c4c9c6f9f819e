// Stand-in for XPopup (not served): the builder that sets a popup's options and shows it over the current activity
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback

class XPopup {
    class Builder(private val context: Context) {
        internal var onBack = true
        internal var onOutside = true
        internal var shadow = 0x7F000000
        internal var position: PopupPosition? = null
        internal var softInput = false
        internal var callback: SimpleCallback? = null

        fun dismissOnBackPressed(value: Boolean) = apply { onBack = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { onOutside = value }
        fun shadowBgColor(color: Int) = apply { shadow = color }
        fun popupPosition(value: PopupPosition) = apply { position = value }
        fun autoOpenSoftInput(value: Boolean) = apply { softInput = value }
        fun setPopupCallback(value: SimpleCallback) = apply { callback = value }
        /**
         * The anchor view, the animation and the status-bar shadow are ignored here, unlike
         * XPopup, which places attached popups by the anchor and plays the chosen animation.
         */
        fun atView(view: View) = this
        fun popupAnimation(animation: PopupAnimation) = this
        fun hasStatusBarShadow(value: Boolean) = this

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.builder = this }

        fun asConfirm(title: CharSequence, content: CharSequence, listener: OnConfirmListener) =
            asCustom(ConfirmPopupView(context, title, content, listener))

        fun asInputConfirm(
            title: CharSequence, content: CharSequence, inputContent: CharSequence?, hint: CharSequence?,
            listener: OnInputConfirmListener
        ) = asCustom(InputConfirmPopupView(context, title, content, inputContent, hint, listener))
    }
}
