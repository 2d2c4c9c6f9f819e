/*
 * Text view that sizes its top or left drawable to a width and height given as attributes. It sets
 * each drawable's bounds and passes the drawable to setCompoundDrawables, which draws with those
 * bounds as they are. setTopDrawable applies the same size to a drawable supplied later.
 */
package com.normevex.customView.textView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.normevex.mycustomview.R

// 支持图片转大小
class SetSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var mDrawableWidth: Int = 0
    private var mDrawableHeight: Int = 0
    private var mTopDrawable: Drawable? = null
    private var mLeftDrawable: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SetSizeTextView)

        // Both default to 0, so without these attributes a drawable gets empty bounds.
        mDrawableWidth = array.getDimensionPixelSize(R.styleable.SetSizeTextView_drawableWidth, 0)
        mDrawableHeight = array.getDimensionPixelSize(R.styleable.SetSizeTextView_drawableHeight, 0)
        mTopDrawable = array.getDrawable(R.styleable.SetSizeTextView_android_drawableTop)
        mLeftDrawable = array.getDrawable(R.styleable.SetSizeTextView_android_drawableLeft)
        mTopDrawable?.let {
            it.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
            setCompoundDrawables(null, mTopDrawable, null, null)
        }
        // setCompoundDrawables replaces all four sides at once, so when both drawables are given
        // only the left one stays.
        mLeftDrawable?.let {
            it.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
            setCompoundDrawables(mLeftDrawable, null, null, null)
        }

        compoundDrawablePadding = 20
        array.recycle()
    }

    /**
     * This also clears any left drawable, because all four sides are set together.
     */
    fun setTopDrawable(topDrawable: Drawable) {
        mTopDrawable = topDrawable
        mTopDrawable?.let {
            it.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
            setCompoundDrawables(null, mTopDrawable, null, null)
        }
        invalidate()
    }

}
