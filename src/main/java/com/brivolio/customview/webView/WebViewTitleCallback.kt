/*
 * Lets a page view hand its current title to whatever displays it.
 */
package com.brivolio.customview.webView

/**
 * 网页标题回调
 */
interface WebViewTitleCallback {
    fun setTitle(title: String)
}
