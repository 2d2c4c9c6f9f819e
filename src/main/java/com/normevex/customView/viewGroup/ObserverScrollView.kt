/*
 * Nested scroll view that passes each scroll change (new x and y, then old x and y) to an optional
 * lambda after the base handling.
 */
package com.normevex.customView.viewGroup

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class ObserverScrollView @JvmOverloads constructor(context: Context
                                                   , attrs: AttributeSet? = null)
    : NestedScrollView(context, attrs) {
    public var mListener: ((Int, Int, Int, Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mListener?.let {
            it(l, t, oldl, oldt)
        }
    }
}
