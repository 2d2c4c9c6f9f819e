// Stand-in for com.hjq ShapeView's drawable builder (not served): builds the view's background as a GradientDrawable (solid or gradient, radius, stroke), under a StateListDrawable when a selected colour is set.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {

    /**
     * No shape_ XML attribute is read here, unlike the library: the colour starts from a plain
     * background colour, and the other values stay empty until set in code.
     */
    @JvmField var solidColor = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    private var solidSelectedColor: Int? = null
    private var gradientColors: IntArray? = null
    private var radius = 0f
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setSolidSelectedColor(color: Int) = apply { solidSelectedColor = color }

    fun setSolidGradientColors(startColor: Int, endColor: Int) = apply { gradientColors = intArrayOf(startColor, endColor) }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun intoBackground() {
        val selected = solidSelectedColor
        view.background = if (selected == null) shape(solidColor) else StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), shape(selected))
            addState(intArrayOf(), shape(solidColor))
        }
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        val gradient = gradientColors
        if (gradient != null) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = gradient
        } else {
            setColor(color)
        }
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }
}
