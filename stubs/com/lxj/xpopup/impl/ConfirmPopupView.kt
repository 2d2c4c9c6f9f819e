// Stand-in for XPopup's confirm and input-confirm popups (not served): title, text, optional input, cancel and confirm, built in code
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

open class ConfirmPopupView(
    context: Context,
    private val title: CharSequence,
    private val content: CharSequence,
    private val listener: OnConfirmListener?
) : CenterPopupView(context) {
    private val pad = (16 * resources.displayMetrics.density).toInt()

    override fun getPopupWidth() = resources.displayMetrics.widthPixels * 4 / 5

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply { text = title; textSize = 17f; setTextColor(Color.BLACK) })
        if (content.isNotEmpty()) addView(TextView(context).apply { text = content })
        addBody(this)
        addView(LinearLayout(context).apply {
            gravity = Gravity.END
            // The cancel button here only dismisses the popup, since this stub takes no cancel
            // listener; XPopup's ConfirmPopupView can also call an OnCancelListener when cancel is
            // clicked.
            addView(button("取消") { dismiss() })
            addView(button("确定") { confirm(); dismiss() })
        })
    }

    internal open fun addBody(column: LinearLayout) {}

    internal open fun confirm() {
        listener?.onConfirm()
    }

    private fun button(label: String, click: () -> Unit) = TextView(context).apply {
        text = label
        setPadding(pad, pad, pad, 0)
        setOnClickListener { click() }
    }
}

class InputConfirmPopupView(
    context: Context,
    title: CharSequence,
    content: CharSequence,
    inputContent: CharSequence?,
    hint: CharSequence?,
    private val listener: OnInputConfirmListener
) : ConfirmPopupView(context, title, content, null) {
    private val input = EditText(context).apply { setText(inputContent); this.hint = hint }

    fun getEditText(): EditText = input

    override fun addBody(column: LinearLayout) = column.addView(input)

    override fun confirm() = listener.onConfirm(input.text.toString())

    override fun show() = super.show().also {
        if (builder.softInput) {
            input.requestFocus()
            context.getSystemService(InputMethodManager::class.java).showSoftInput(input, 0)
        }
    }
}
