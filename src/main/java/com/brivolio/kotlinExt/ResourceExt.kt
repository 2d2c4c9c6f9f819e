/*
 * Offers Context and Bitmap helpers for resources, image saving, the clipboard and audio
 * compression. From Q on, saving inserts a pending MediaStore row, writes PNG bytes through the
 * resolver, then publishes or deletes the row. Below Q it asks for storage permission, writes a
 * timestamped file and registers it. Both paths use contentValues and saveImageToStream and call
 * block only after a successful write. compressMusic picks a bitrate from the media size and runs
 * ffmpeg off the main thread.
 */
package com.brivolio.kotlinExt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.brivolio.kotlinExt.bean.MusicMedia
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取drawable
 * @param drawableResId 获取drawable的资源id
 */
fun Context.getResDrawable(drawableResId: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableResId)
    // Bounds are set to the intrinsic size so the drawable can be drawn or placed beside text
    // without the caller sizing it; a missing drawable is returned as null.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return drawable
}

/**
 * 获取colorInt
 * @param colorResId 获取color的资源id
 */
@ColorInt
fun Context.getResColor(colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}



/**
 * 保存图片至本地相册
 */
fun Bitmap.saveToLocal(context: Context, folderName: String, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = contentValues()
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folderName")
        // The row stays pending, hidden from other apps, until the write succeeds and the flag is
        // cleared below.
        values.put(MediaStore.Images.Media.IS_PENDING, true)
        // RELATIVE_PATH and IS_PENDING are introduced in API 29.

        val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // If the insert yields no row, nothing is written and block is never called.
        if (uri != null) {
            if (saveImageToStream(this, context.contentResolver.openOutputStream(uri))) {
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
                block.invoke()
            } else {
                // A failed write removes the pending row so no empty image entry remains.
                context.contentResolver.delete(uri, null, null)
            }
        }
    } else {
        XXPermissions.with(context).permission(Permission.WRITE_EXTERNAL_STORAGE).request { permissions, all ->
            if (!all) {
                ToastUtils.show("请授予存储权限")
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val folder = File(picturesDir.toString() + File.separator + folderName)
                Logger.e("保存地址为:" + folder.absolutePath)
                if (!folder.exists())
                    folder.mkdirs()
                // Names the file by the current time in milliseconds plus .png, e.g. 1234 ms gives
                // 1234.png.
                val fileName = System.currentTimeMillis().toString() + ".png"
                val file = File(folder, fileName)
                if (saveImageToStream(this, FileOutputStream(file))) {
                    val values = contentValues()
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    // .DATA is deprecated in API 29
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // Below Q this runs once the permission is granted and the file is saved.
                    block.invoke()
                }
            }
        }
    }
}

private fun contentValues(): ContentValues {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds; e.g. 5,500 ms stores 5 and
    // 5,500.
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    return values
}

private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?): Boolean {
    // A null stream, as openOutputStream may give, is answered false without writing.
    if (outputStream != null) {
        try {
            // PNG is lossless, so the quality value is ignored. A failure is printed and answered
            // false, so the caller publishes nothing.
            val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            return written
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}


/**
 * 复制内容到剪切板
 */
fun Context.copyToClipboard(message: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        // From Honeycomb on the content framework clipboard is used; older versions fall back to
        // the text clipboard service.
        val systemService = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val data = ClipData.newPlainText("label", message)
        systemService!!.setPrimaryClip(data)
    } else {
        (getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager?)!!.text = message
    }
}

/**
 * ## 对音频文件进行压缩
 * #### 在非UI线程中完成
 * @param file 压缩后输出文件
 */
fun LifecycleCoroutineScope.compressMusic(media: MusicMedia, file: File, success: () -> Unit) {
    // The work starts only once the lifecycle is at least resumed and moves to the IO dispatcher,
    // keeping ffmpeg off the main thread.
    this.launchWhenResumed {
        withContext(Dispatchers.IO) {
            // 5: channel count of the media
            var channelCount = FFmpegCommand.getMediaInfo(media.realLocation, 5)!!
            // Sizes up to 8,388,608 get 256k; up to 20,971,520 get 128k; larger ones get 64k. The
            // boundary 8,388,608 matches the first range, since when takes the first match.
            // Example: size 10,000,000 with 2 channels gives 128k and 1 channel.
            val bitrate = when (media.size) {
                in 0..1024 * 8192L -> {
                    "256k"
                }
                in 1024 * 8192..1024 * 20480L -> {
                    if (channelCount > 1) channelCount /= 2
                    "128k"
                }
                else -> {
                    if (channelCount > 1) channelCount /= 2
                    "64k"
                }
            }
            // FLAC sources keep their metadata and ID3v2.3 tags without a forced codec or rate;
            // other sources are encoded with libmp3lame at 44,100 Hz using the possibly halved
            // channel count.
            val command = if (media.musicMimeType == "audio/flac") {
                listOf("ffmpeg", "-i", File(media.realLocation).absolutePath, "-b:a", bitrate, "-map_metadata", "0", "-id3v2_version", "3", file.absolutePath)
            } else {
                listOf("ffmpeg", "-i", File(media.realLocation).absolutePath, "-b:a", bitrate, "-c:a", "libmp3lame", "-ar", "44100", "-ac", "$channelCount", file.absolutePath)
            }
            // One argument each, so a path with spaces stays whole.
            FFmpegCommand.runCmd(command.toTypedArray(), object : CommonCallBack() {
                override fun onComplete() {
                    success.invoke()
                }
            })
        }
    }
}
