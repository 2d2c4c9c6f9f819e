/*
 * A text view base with a plain selected flag, which subclasses override to restyle themselves on
 * change.
 */
package com.normevex.customView.textView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class ClickChangeStateTextView @JvmOverloads constructor(context: Context
                                                              , attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    open var isSelect = false
}
