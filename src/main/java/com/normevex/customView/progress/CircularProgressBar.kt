/*
 * Draws a loading ring that turns once a second while animated and shows a closed circle when
 * stopped. The animator writes the start angle and asks for a redraw; onDraw sizes the stroke from
 * the view and checks whether the animator is running to choose the arc length.
 */
package com.normevex.customView.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A ring that spins while startAnimation runs; stopped, it shows the whole ring.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#03D8CE")
    }
    private val mRect = RectF()
    private var mStartAngle = 0f

    private val mAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            mStartAngle = it.animatedValue as Float
            invalidate()
        }
    }

    fun startAnimation() {
        // The guard stops a second call from restarting the spin at 0 degrees.
        if (!mAnimator.isRunning) mAnimator.start()
    }

    fun stopAnimation() {
        mAnimator.cancel()
        // This redraw is needed so the full circle replaces the 270-degree arc right away.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 100x100 view gets a 10px stroke, and the inset of 5 gives a rect of 5..95,
        // which keeps the round stroke inside the bounds.
        mPaint.strokeWidth = minOf(width, height) / 10f
        val inset = mPaint.strokeWidth / 2
        mRect.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(mRect, mStartAngle, if (mAnimator.isRunning) 270f else 360f, false, mPaint)
    }

    /**
     * The animator repeats forever, so it is cancelled here to stop it from invalidating a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        mAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
