// Stand-in for PictureSelector's selection constants (not served)
package com.luck.picture.lib.config

object SelectMimeType {
    @JvmStatic
    fun ofImage() = 1
}

object SelectModeConfig {
    const val SINGLE = 1
    const val MULTIPLE = 2
}
