// Stand-in for PictureSelector (not served in the form called): takes the first images of the device's pictures folder, crops them through the crop engine
package com.luck.picture.lib.basic

import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File
import java.net.URLConnection

class PictureSelector private constructor(private val activity: AppCompatActivity) {
    fun openGallery(mimeType: Int) = PictureSelectionModel(activity)

    companion object {
        @JvmStatic
        fun create(activity: AppCompatActivity) = PictureSelector(activity)
    }
}

class PictureSelectionModel internal constructor(private val activity: AppCompatActivity) {
    private var maxSelectNum = 1
    private var selectionMode = SelectModeConfig.MULTIPLE
    private var startNumber = 1
    private var cropEngine: CropFileEngine? = null
    private var onPhotoSelect: ((Boolean, List<LocalMedia>, Int) -> Unit)? = null

    fun setImageSpanCount(count: Int) = this
    fun isDirectReturnSingle(value: Boolean) = this
    fun isPreviewImage(value: Boolean) = this
    fun isDisplayCamera(value: Boolean) = this
    fun isPreviewFullScreenMode(value: Boolean) = this
    fun setSelectorUIStyle(style: PictureSelectorStyle) = this
    fun setImageEngine(engine: ImageEngine) = this
    fun setMaxSelectNum(count: Int) = apply { maxSelectNum = count }
    fun setSelectionMode(mode: Int) = apply { selectionMode = mode }
    fun setSelectStartNumber(number: Int) = apply { startNumber = number }
    fun setCropEngine(engine: CropFileEngine) = apply { cropEngine = engine }
    fun setOnPhotoSelectListener(listener: (success: Boolean, result: List<LocalMedia>, position: Int) -> Unit) =
        apply { onPhotoSelect = listener }

    // the picker answers on the main thread, as from its own screen, whichever thread asked
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) = activity.runOnUiThread { pick(listener) }

    fun buildLaunch(containerViewId: Int, listener: OnResultCallbackListener<LocalMedia>) = pick(listener)

    private fun pick(listener: OnResultCallbackListener<LocalMedia>) {
        // No gallery screen opens: the first image files of the public Pictures folder, sorted by
        // path, are taken as the user's pick, and the options above that have no body are ignored.
        val images = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()
            ?.filter { URLConnection.guessContentTypeFromName(it.name)?.startsWith("image/") == true }
            ?.sorted().orEmpty()
        val result = ArrayList<LocalMedia>()
        for (file in images.take(if (selectionMode == SelectModeConfig.SINGLE) 1 else maxSelectNum)) {
            result.add(LocalMedia().apply { originalPath = file.path; sandboxPath = file.path; num = startNumber + result.size })
            onPhotoSelect?.invoke(true, ArrayList(result), result.size - 1)
        }
        if (result.isEmpty()) return listener.onCancel()
        cropEngine?.let { crop(it, result) }
        listener.onResult(result)
    }

    private fun crop(engine: CropFileEngine, result: List<LocalMedia>) {
        val fragment = Fragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(fragment, null).commitNow()
        val dataSource = result.mapTo(ArrayList()) { it.originalPath }
        result.forEachIndexed { i, media ->
            val out = File(PictureCacheManager.cacheDir(activity), "CROP_${System.currentTimeMillis()}_$i.jpg")
            // The crop runs inside this call in a throwaway fragment and counts only if the output
            // file exists when the call returns, whereas the library waits for the crop screen's
            // result.
            engine.onStartCrop(fragment, Uri.fromFile(File(media.originalPath)), Uri.fromFile(out), dataSource, 69)
            if (out.exists()) {
                media.isCut = true
                media.cutPath = out.path
            }
        }
        fragments.beginTransaction().remove(fragment).commitNow()
    }
}
