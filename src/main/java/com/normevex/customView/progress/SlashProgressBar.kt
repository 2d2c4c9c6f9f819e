/*
 * Draws a pill-shaped progress bar whose filled part carries moving diagonal stripes.
 * setMNowProgress stores the clamped fill fraction, and the animator cycles mOffset from 0 to 1
 * every 800 ms. onDraw turns both into geometry, clipping the stripes to the filled pill. The
 * animation runs until the view is detached.
 */
package com.normevex.customView.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A rounded bar filled to mNowProgress (0..1) with slanted stripes that move while animating.
 */
class SlashProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var mNowProgress = 0f
    private var mOffset = 0f
    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8F9F8") }
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#03D8CE") }
    private val mSlashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#6BE8E1") }
    private val mRect = RectF()
    private val mClip = Path()

    private val mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            mOffset = it.animatedValue as Float
            invalidate()
        }
    }

    fun setMNowProgress(progress: Float) {
        // Out-of-range input is clamped, so 1.5 draws a full bar and -0.2 an empty one.
        mNowProgress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun startAnimation() {
        // The guard stops a repeat call from restarting the stripes from offset 0.
        if (!mAnimator.isRunning) mAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        mRect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(mRect, h / 2, h / 2, mTrackPaint)
        // From here, mRect spans only the filled width and serves for both the fill and the clip.
        mRect.right = width * mNowProgress
        canvas.drawRoundRect(mRect, h / 2, h / 2, mFillPaint)
        // The stripes are h wide, 2h apart, and shift one period per animation cycle.
        canvas.save()
        mClip.reset()
        mClip.addRoundRect(mRect, h / 2, h / 2, Path.Direction.CW)
        // The clip sits between save and restore, so stripes stay inside the fill and later
        // drawing is not clipped.
        canvas.clipPath(mClip)
        // Starting between -2h and 0 keeps a stripe over the left edge. Example: h 20, fill 100,
        // offset 0 gives stripes at x = -40, 0, 40 and 80.
        var x = -2 * h + mOffset * 2 * h
        while (x < mRect.right) {
            canvas.drawPath(Path().apply {
                moveTo(x, h); lineTo(x + h, 0f); lineTo(x + 2 * h, 0f); lineTo(x + h, h); close()
            }, mSlashPaint)
            x += 2 * h
        }
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        // Nothing else stops the endless animator, so detaching cancels it.
        mAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
