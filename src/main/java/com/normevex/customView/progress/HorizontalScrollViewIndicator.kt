/*
 * Draws a pill-shaped track and a drawable thumb that follows a HorizontalScrollView. After
 * observerHorizontalScroll, every scroll triggers a redraw. onDraw then reads the scroll view's
 * width, its scrollX and the width of its first child to size and place the thumb. Until a scroll
 * view is given, only the track is drawn.
 */
package com.normevex.customView.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.normevex.mycustomview.R

/**
 * A track with a thumb whose width and position mirror the visible part of a HorizontalScrollView.
 */
class HorizontalScrollViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E4E7ED") }
    /**
     * The drawable must exist; otherwise construction throws.
     */
    private val mThumb = ContextCompat.getDrawable(context, R.drawable.home_main_scroll_shape)!!
    private var mScrollView: HorizontalScrollView? = null

    fun observerHorizontalScroll(scrollView: HorizontalScrollView) {
        mScrollView = scrollView
        // This replaces any scroll listener already set on that scroll view.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> invalidate() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, mTrackPaint)
        val scrollView = mScrollView ?: return
        val content = scrollView.getChildAt(0)?.width ?: 0
        // When the content fits, or there is no child, the thumb fills the whole track.
        if (content <= scrollView.width) {
            mThumb.setBounds(0, 0, width, height)
        } else {
            // Integer example: track 100, viewport 300, content 900 gives a thumb of 33; at
            // scrollX 300, left is 67*300/600 = 33, and at the end of the scroll, left is 67.
            val thumbWidth = width * scrollView.width / content
            val left = (width - thumbWidth) * scrollView.scrollX / (content - scrollView.width)
            mThumb.setBounds(left, 0, left + thumbWidth, height)
        }
        mThumb.draw(canvas)
    }
}
