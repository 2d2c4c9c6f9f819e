// Stand-in for PictureSelector's PictureCacheManager (not served): the picker's crop folder in the app cache
package com.luck.picture.lib.manager

import android.content.Context
import java.io.File

object PictureCacheManager {
    @JvmStatic
    fun deleteAllCacheDirFile(context: Context) {
        cacheDir(context).deleteRecursively()
    }

    internal fun cacheDir(context: Context) = File(context.cacheDir, "picture_selector").apply { mkdirs() }
}
