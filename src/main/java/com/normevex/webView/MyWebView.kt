/*
 * A tencent WebView with JavaScript turned on. It reports page titles to mTitleCallBack and, once
 * added as a lifecycle observer, follows its owner's resume, pause and destroy.
 */
package com.normevex.webView

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brivolio.customview.webView.WebViewTitleCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 跟随页面生命周期的WebView，网页标题通过mTitleCallBack回调
 */
class MyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs), DefaultLifecycleObserver {

    var mTitleCallBack: WebViewTitleCallback? = null

    init {
        settings.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title is passed on as an empty string; nothing is sent while no callback
                // is set.
                mTitleCallBack?.setTitle(title ?: "")
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After destroy the view can't be loaded again.
        destroy()
    }
}
