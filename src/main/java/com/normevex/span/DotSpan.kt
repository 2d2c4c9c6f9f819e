/*
 * A ReplacementSpan that shows a drawable in place of its text, as wide as the drawable's bounds
 * and centred between the line's top and bottom.
 */
package com.normevex.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * 用drawable替换文字，在行内垂直居中绘制（如列表前的圆点）
 */
class DotSpan(private val drawable: Drawable) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Bounds must be set before use; empty bounds give a width of 0, and the font metrics are
        // left unchanged.
        return drawable.bounds.width()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        // Example: top 0, bottom 60 and a drawable 20 high give an offset of 20; the drawable then
        // draws at its own bounds, so bounds starting at 0,0 land exactly there.
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
