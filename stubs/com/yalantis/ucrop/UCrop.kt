// Stand-in for uCrop as bundled with PictureSelector (not served): instead of the crop screen, writes the centred crop at the options' ratio and size
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.model.AspectRatio
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

class UCrop private constructor(private val source: Uri, private val destination: Uri, private val dataSource: List<String>) {
    private var options = Options()

    fun withOptions(options: Options) = apply { this.options = options }

    /**
     * The crop is written before start returns and requestCode goes unused, while uCrop instead
     * opens its crop screen for that request code and delivers the result later.
     */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val data = File(source.path!!).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return
        val b = options.optionBundle
        val multi = options.multipleRatios.getOrNull(dataSource.indexOf(source.path))
        val ratio = (if (multi != null) multi.aspectRatioX / multi.aspectRatioY else b.getFloat("AspectRatioX") / b.getFloat("AspectRatioY"))
            .takeIf { it.isFinite() && it > 0f } ?: (bitmap.width.toFloat() / bitmap.height)
        var w = bitmap.width
        var h = bitmap.height
        if (w > h * ratio) w = (h * ratio).roundToInt().coerceAtLeast(1) else h = (w / ratio).roundToInt().coerceAtLeast(1)
        var out = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        val maxW = b.getInt("MaxSizeX")
        val maxH = b.getInt("MaxSizeY")
        val scale = minOf(1f, if (maxW > 0) maxW / w.toFloat() else 1f, if (maxH > 0) maxH / h.toFloat() else 1f)
        if (scale < 1f) out = Bitmap.createScaledBitmap(out, (w * scale).roundToInt().coerceAtLeast(1), (h * scale).roundToInt().coerceAtLeast(1), true)
        val bytes = ByteArrayOutputStream().also { out.compress(Bitmap.CompressFormat.JPEG, b.getInt("CompressionQuality", 90), it) }
        File(destination.path!!).writeBytes(bytes.toByteArray())
    }

    class Options {
        val optionBundle = Bundle()
        internal var multipleRatios = listOf<AspectRatio>()

        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean("HideBottomControls", hide)
        fun setFreeStyleCropEnabled(enabled: Boolean) = optionBundle.putBoolean("FreeStyleCrop", enabled)
        fun setShowCropFrame(show: Boolean) = optionBundle.putBoolean("ShowCropFrame", show)
        fun isCropDragSmoothToCenter(smooth: Boolean) = optionBundle.putBoolean("CropDragSmoothToCenter", smooth)
        fun setShowSetImageType(show: Boolean) = optionBundle.putBoolean("ShowSetImageType", show)
        fun setExtraShowPreviewView(show: Boolean) = optionBundle.putBoolean("ExtraShowPreviewView", show)
        fun setStartPhotoIndex(index: Int) = optionBundle.putInt("StartPhotoIndex", index)
        fun setPreviewPhotoList(list: ArrayList<String>) = optionBundle.putStringArrayList("PreviewPhotoList", list)
        fun setCompressionQuality(quality: Int) = optionBundle.putInt("CompressionQuality", quality)
        fun setMultipleCropAspectRatio(vararg ratios: AspectRatio) {
            multipleRatios = ratios.toList()
        }

        fun withAspectRatio(x: Number, y: Number) {
            optionBundle.putFloat("AspectRatioX", x.toFloat())
            optionBundle.putFloat("AspectRatioY", y.toFloat())
        }

        fun withMaxResultSize(width: Int, height: Int) {
            optionBundle.putInt("MaxSizeX", width)
            optionBundle.putInt("MaxSizeY", height)
        }
    }

    companion object {
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String> = arrayListOf()) = UCrop(source, destination, dataSource)
    }
}
