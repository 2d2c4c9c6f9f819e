// Stand-in for com.hjq Toast (not served): shows an Android Toast, from any thread.
package com.hjq.toast

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun show(text: CharSequence?) {
        val toast = { Toast.makeText(application, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast() else Handler(Looper.getMainLooper()).post(toast)
    }

    /** Shown only in a debuggable build. */
    fun debugShow(text: CharSequence?) {
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) show(text)
    }
}
