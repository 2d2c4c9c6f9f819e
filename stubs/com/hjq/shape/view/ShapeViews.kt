// Stand-in for com.hjq ShapeView's views (not served): plain widgets; ShapeTextView's shapeDrawableBuilder draws its background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    @JvmField val shapeDrawableBuilder = ShapeDrawableBuilder(this)

    fun getShapeDrawableBuilder() = shapeDrawableBuilder
}

/**
 * These widgets ignore the shape_ attributes that the library draws as their background.
 */
class ShapeEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)

class ShapeButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)

class ShapeImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
