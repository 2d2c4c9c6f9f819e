// Stand-in for com.hjq TitleBar (not served): a bar with a back arrow, a centred title (android:title) and a right text with an optional icon.
package com.hjq.bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The back arrow is the text ‹ here, not the library's drawable icon.
     */
    private val leftView = part(Gravity.START, "‹", 26f)
    private val titleView = part(Gravity.CENTER, "", 17f)
    private val rightView = part(Gravity.END, "", 14f)
    private var listener: OnTitleBarListener? = null
    private var rightIcon: Drawable? = null
    private var rightIconGravity = Gravity.END
    private var rightIconWidth = 0
    private var rightIconHeight = 0

    init {
        // Only android:title is read here; the library's other TitleBar attributes are ignored.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title)).run {
            titleView.text = getText(0)
            recycle()
        }
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        titleView.setOnClickListener { listener?.onTitleClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
    }

    private fun part(gravity: Int, text: String, size: Float) = TextView(context).also {
        it.text = text
        it.textSize = size
        it.gravity = Gravity.CENTER
        it.setSingleLine()
        val padding = (12 * resources.displayMetrics.density).toInt()
        it.setPadding(padding, 0, padding, 0)
        addView(it, LayoutParams(WRAP_CONTENT, MATCH_PARENT, gravity or Gravity.CENTER_VERTICAL))
    }

    var title: CharSequence?
        get() = titleView.text
        @JvmName("updateTitle") set(value) { setTitle(value) }

    fun setTitle(title: CharSequence?) = apply { titleView.text = title }

    fun setOnTitleBarListener(listener: OnTitleBarListener) = apply { this.listener = listener }

    fun setRightTitle(text: CharSequence?) = apply { rightView.text = text }

    fun setRightTitleSize(unit: Int, size: Float) = apply { rightView.setTextSize(unit, size) }

    fun setRightIcon(id: Int) = setRightIcon(ContextCompat.getDrawable(context, id))

    fun setRightIcon(drawable: Drawable?) = apply { rightIcon = drawable; showRightIcon() }

    fun setRightIconSize(width: Int, height: Int) = apply { rightIconWidth = width; rightIconHeight = height; showRightIcon() }

    fun setRightIconGravity(gravity: Int) = apply { rightIconGravity = gravity; showRightIcon() }

    private fun showRightIcon() {
        val icon = rightIcon?.apply {
            setBounds(0, 0, if (rightIconWidth > 0) rightIconWidth else intrinsicWidth, if (rightIconHeight > 0) rightIconHeight else intrinsicHeight)
        }
        // Only start or end is honoured here: TOP or BOTTOM puts the icon at the end, whereas the
        // library can place it above or below the text.
        val atStart = Gravity.getAbsoluteGravity(rightIconGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT
        rightView.setCompoundDrawables(if (atStart) icon else null, null, if (atStart) null else icon, null)
    }
}
