// Stand-in for DialogX's WaitDialog (see DialogX.kt): one dimmed layer with the message over the resumed activity
package com.kongzue.dialogx.dialogs

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.kongzue.dialogx.DialogX

object WaitDialog {
    private var shown: TextView? = null

    @JvmStatic
    fun show(message: CharSequence) {
        dismiss()
        val activity = DialogX.top ?: return
        // Only the message is drawn, without the library's loading spinner, and nothing shows when
        // no activity is resumed.
        shown = TextView(activity).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0x7F000000)
            isClickable = true
            (activity.window.decorView as ViewGroup).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @JvmStatic
    fun dismiss() {
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }
}
