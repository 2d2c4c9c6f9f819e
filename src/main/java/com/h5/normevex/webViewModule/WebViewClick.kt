/*
 * One callback for every page and dialog event, told apart by an int type.
 */
package com.h5.normevex.webViewModule

/**
 * 网页及弹窗的事件回调，type见WebViewInterface中的常量
 */
interface WebViewClick {
    fun doAction(type: Int, msg: String?)
}
