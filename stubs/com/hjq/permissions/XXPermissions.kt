// Stand-in for com.hjq XXPermissions (not served): checks the permissions through ContextCompat, asks for missing ones through ActivityCompat and reports the check to the callback.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permission {
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
}

fun interface OnPermissionCallback {
    fun onResult(granted: List<String>, all: Boolean)
}

class XXPermissions private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)
    }

    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun request(callback: OnPermissionCallback) {
        val granted = permissions.filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (granted.size < permissions.size && context is Activity) {
            ActivityCompat.requestPermissions(context, (permissions - granted.toSet()).toTypedArray(), 0)
        }
        // The callback fires at once with the permissions held before asking, whereas the library
        // answers only after the user has replied to the request.
        callback.onResult(granted, granted.size == permissions.size)
    }
}
