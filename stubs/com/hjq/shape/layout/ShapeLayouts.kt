// Stand-in for com.hjq ShapeView's layouts (not served): plain layouts; ShapeFrameLayout's shapeDrawableBuilder draws its background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

/**
 * These layouts ignore the shape_ attributes that the library draws as their background.
 */
open class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
