// Stand-in for Aliyun one-key login's other listeners (not served).
package com.mobile.auth.gatewayauth

import android.content.Context

interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String?)
    fun onTokenFailed(vendor: String?, reason: String?)
}

fun interface AuthUIControlClickListener {
    fun onClick(code: String?, context: Context?, jsonString: String?)
}
