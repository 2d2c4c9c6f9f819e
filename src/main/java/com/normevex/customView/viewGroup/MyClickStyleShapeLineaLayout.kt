/*
 * Horizontal row of ClickChangeStateTextView children with one selected position. Children are
 * marked as they are added, by comparing the child count before each insert with the
 * selectPosition attribute. selectPosition later moves the mark by setting isSelect on every
 * child. mOldPosition holds the last position, so repeating a call does nothing.
 */
package com.normevex.customView.viewGroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.view.get

import com.hjq.shape.layout.ShapeLinearLayout
import com.normevex.customView.textView.ClickChangeStateTextView
import com.normevex.mycustomview.R

class MyClickStyleShapeLineaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShapeLinearLayout(context, attrs) {

    private var mOldPosition: Int = 0

    private val defaultSelectPosition: Int

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyClickStyleShapeLineaLayout)
        defaultSelectPosition = array.getInt(R.styleable.MyClickStyleShapeLineaLayout_selectPosition, 0)
        // the child at the default position starts out selected
        mOldPosition = defaultSelectPosition
        array.recycle()
    }

    var mSelect = false

    fun selectPosition(selectPosition: Int) {
        if (mOldPosition != selectPosition) {
            for (i in 0 until childCount) {
                // addView below rejects any other type, so this cast holds for children added
                // through it.
                val childAt = this[i] as ClickChangeStateTextView
                childAt.isSelect = selectPosition == i
            }
            mOldPosition = selectPosition
        }
    }

    // Every addView overload, the layout inflater's too, ends here.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !is ClickChangeStateTextView) {
            throw IllegalArgumentException("请填充正确的类型")
        }
        // childCount is the count before this child goes in, so with selectPosition 1 the second
        // child added starts selected, whatever index is passed.
        child.isSelect = childCount == defaultSelectPosition
        super.addView(child, index, params)
    }
}
