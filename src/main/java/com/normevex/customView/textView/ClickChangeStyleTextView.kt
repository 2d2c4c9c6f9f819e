/*
 * Text view that switches between a normal and a clicked style, each with its own text size, text
 * color and top drawable. The clicked style also adds a bottom drawable and may fake-bold the
 * text. The constructor reads every attribute into the fields once. Assigning isSelect then
 * applies the matching style from those fields.
 */
package com.normevex.customView.textView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue

import com.normevex.mycustomview.R

class ClickChangeStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClickChangeStateTextView(context, attrs) {

    var mNormalColor: Int = 0

    var mDrawablePadding: Float = 0f

    var mClickColor: Int = 0

    var mClickDrawable: Drawable? = null

    var mNormalDrawable: Drawable? = null

    var mNormalSize: Int = 0

    var mClickSize: Int = 0

    var mBottomLine: Drawable? = null

    var mNeedBold = true

    /**
     * There is no equality check, so assigning the current value again reapplies the same style.
     */
    override var isSelect: Boolean = false
        set(value) {
            if (value) {
                changeClickStatue()
            } else {
                changeNormalStatue()
            }
            field = value
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClickChangeStyleTextView)
        mNormalColor = array.getColor(R.styleable.ClickChangeStyleTextView_normalColor, Color.parseColor("#999999"))
        mDrawablePadding = array.getDimension(R.styleable.ClickChangeStyleTextView_android_drawablePadding, 15f)
        mClickColor = array.getColor(R.styleable.ClickChangeStyleTextView_clickColor, Color.parseColor("#FF8FA3"))

        // setCompoundDrawables draws with whatever bounds a drawable already has, so each drawable
        // is given its intrinsic size here.
        mClickDrawable = array.getDrawable(R.styleable.ClickChangeStyleTextView_clickDrawable)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        mNormalDrawable = array.getDrawable(R.styleable.ClickChangeStyleTextView_normalDrawable)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        mNormalSize = array.getDimensionPixelSize(R.styleable.ClickChangeStyleTextView_normalSize, 45)
        // When clickSize is absent, the clicked state keeps the normal size.
        mClickSize = array.getDimensionPixelSize(R.styleable.ClickChangeStyleTextView_clickSize, mNormalSize)
        mBottomLine = array.getDrawable(R.styleable.ClickChangeStyleTextView_bottomDrawable)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        mNeedBold = array.getBoolean(R.styleable.ClickChangeStyleTextView_needBold, true)

        // This goes through the setter only after every field above is read, so the first style
        // comes from the attributes; moved earlier, it would style with the zero and null starting
        // values.
        isSelect = array.getBoolean(R.styleable.ClickChangeStyleTextView_isSelect, false)
        array.recycle()
    }

    // 改变成未点击状态
    private fun changeNormalStatue() {
        // Sizes were read as pixel sizes, so the pixel unit keeps them from being scaled a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalSize.toFloat())
        setTextColor(mNormalColor)
        setCompoundDrawables(null, mNormalDrawable, null, null)
        // The bottom line shows only when selected. If there is one, the normal state uses a fixed
        // 8px padding instead.
        if (mBottomLine == null) {
            compoundDrawablePadding = mDrawablePadding.toInt()
        } else {
            compoundDrawablePadding = 8
        }
        paint.isFakeBoldText = false
    }

    // 转换成被点击状态
    private fun changeClickStatue() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mClickSize.toFloat())
        setTextColor(mClickColor)
        setCompoundDrawables(null, mClickDrawable, null, mBottomLine)
        compoundDrawablePadding = mDrawablePadding.toInt()
        paint.isFakeBoldText = mNeedBold
    }
}
