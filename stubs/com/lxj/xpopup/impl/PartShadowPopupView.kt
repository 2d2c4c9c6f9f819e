// Stand-in for XPopup's PartShadowPopupView (not served): a panel at the top, on the side the builder's position names
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

open class PartShadowPopupView(context: Context) : BasePopupView(context) {
    /**
     * The panel sits at the window's top here, not under the anchor view as XPopup places it.
     */
    override fun contentGravity() =
        Gravity.TOP or if (builder.position == PopupPosition.Right) Gravity.END else Gravity.START
}
