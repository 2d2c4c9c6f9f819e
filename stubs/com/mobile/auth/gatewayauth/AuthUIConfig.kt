// Stand-in for Aliyun one-key login's page style (not served): no login page is ever shown, so the settings are taken and dropped.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

class AuthUIConfig private constructor() {
    class Builder {
        fun setNavColor(color: Int) = this
        fun setNavReturnHidden(hidden: Boolean) = this
        fun setStatusBarColor(color: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setLogBtnBackgroundPath(path: String) = this
        fun setLogBtnTextColor(color: Int) = this
        fun setLogBtnTextSizeDp(size: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnWidth(width: Int) = this
        fun setLogoImgDrawable(drawable: Drawable?) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun create() = AuthUIConfig()
    }
}
