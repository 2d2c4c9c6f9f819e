// Stand-in for DialogX (its DialogXInterface is not served, so the served AAR cannot load): keeps the resumed activity for the dialogs
package com.kongzue.dialogx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object DialogX {
    internal var top: Activity? = null

    @JvmStatic
    fun init(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { top = activity }
            override fun onActivityPaused(activity: Activity) { if (top === activity) top = null }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
