/*
 * Reads a file path into unwrapped Base64 and streams a downloaded response body into the shared
 * Movies collection. saveMovieToFile does all of its work on the IO dispatcher and branches on SDK
 * level. From Q on, it inserts a MediaStore row first and writes through the returned URI. Before
 * Q, it writes a file in the public Movies folder and then inserts a row that points at it.
 */
package com.brivolio.kotlinExt

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * 读取文件内容并转为Base64（不换行）
 */
fun String.fileToBase64(): String = Base64.encodeToString(File(this).readBytes(), Base64.NO_WRAP)

/**
 * 保存视频到相册的Movies目录
 */
suspend fun saveMovieToFile(body: ResponseBody, context: Context, fileName: String) {
    withContext(Dispatchers.IO) {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            // A null insert result skips the copy, so nothing is written and no error is raised.
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { out -> body.byteStream().use { it.copyTo(out) } }
            }
        } else {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            // The mkdirs result is not checked; if the folder still does not exist, the
            // FileOutputStream below throws.
            folder.mkdirs()
            val file = File(folder, fileName)
            FileOutputStream(file).use { out -> body.byteStream().use { it.copyTo(out) } }
            // The path is recorded only after the file is fully written, so the row points at
            // complete data.
            values.put(MediaStore.Video.Media.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
    }
}
