// Stand-in for the QQ SDK (not served): QQ is not installed on this device, so every share reports that to its listener.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.os.Bundle

class Tencent private constructor() {
    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener) = listener.onError(notInstalled())

    fun shareToQzone(activity: Activity, params: Bundle, listener: IUiListener) = listener.onError(notInstalled())

    private fun notInstalled() = UiError("未安装QQ，无法分享")

    companion object {
        @JvmStatic
        fun createInstance(appId: String, context: Context, authorities: String) = Tencent()

        // Nothing is collected here, so the privacy consent changes nothing.
        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {}
    }
}

interface IUiListener {
    fun onComplete(response: Any?)
    fun onError(error: UiError?)
    fun onCancel()
}

class UiError(@JvmField val errorMessage: String?)
