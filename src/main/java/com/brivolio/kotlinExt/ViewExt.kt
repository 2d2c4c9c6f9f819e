/*
 * Kotlin extensions for views and text: visibility shortcuts, dp conversion, phone and empty-input
 * checks, date formatting, and builders that wrap text in spans. Each span builder returns a new
 * SpannableString built from its receiver, so calls can be chained and earlier spans are carried
 * along.
 */
package com.brivolio.kotlinExt

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 设置点击事件
 */
fun View.setClick(block: (View) -> Unit) {
    // Each call replaces any click listener set on the view before.
    setOnClickListener { block(it) }
}

fun View.gone() {
    // GONE also frees the view's layout space, while INVISIBLE keeps it.
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}

fun View.invisiable() {
    visibility = View.INVISIBLE
}

/**
 * dp转px
 */
fun Float.getDp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Without this rename, the getter would compile to getDp(float) and clash with getDp; it uses the
 * system display metrics, so on a density of 3, 16f.dp is 48f.
 */
@get:JvmName("dp")
val Float.dp: Float get() = getDp()

/**
 * 屏幕宽度，单位px
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * 是否为11位手机号
 */
fun EditText.isPhoneNumber(): Boolean = text.toString().matches(Regex("^1[3-9]\\d{9}$"))

/**
 * 获取输入内容，为空时回调onEmpty并返回null
 */
fun EditText.getTextAndNull(onEmpty: () -> Unit): String? {
    val content = text.toString()
    // Only a zero-length string counts as empty; a string of spaces is returned as typed.
    if (content.isEmpty()) {
        onEmpty()
        return null
    }
    return content
}

/**
 * 追加带下划线的文字
 */
fun TextView.appendUnderlineSpan(text: String) {
    // The underline covers only the appended piece, never text already in the view.
    append(SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
}

/**
 * 时间戳（毫秒）按pattern格式化
 */
fun conversionTimeLong(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

// 以下span的range：first为起点，last为终点（不包含）
private fun CharSequence.withSpan(range: IntRange, span: Any): CharSequence =
    SpannableString(this).apply { setSpan(span, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * 可点击的文字，需给TextView设置LinkMovementMethod
 */
fun CharSequence.toClickSpan(range: IntRange, fontColor: Int, click: () -> Unit): CharSequence =
    withSpan(range, object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        // Replaces ClickableSpan's default link look: the given colour and no underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = fontColor
            ds.isUnderlineText = false
        }
    })

/**
 * Example: "abcdef".toColorSpan(1..3, c) colours "bc", because the end is exclusive.
 */
fun CharSequence.toColorSpan(range: IntRange, color: Int): CharSequence = withSpan(range, ForegroundColorSpan(color))

/**
 * With dip true, size is read as dp; otherwise it is read as pixels.
 */
fun CharSequence.toAbsoluteSizeSpan(range: IntRange, size: Int, dip: Boolean): CharSequence = withSpan(range, AbsoluteSizeSpan(size, dip))
