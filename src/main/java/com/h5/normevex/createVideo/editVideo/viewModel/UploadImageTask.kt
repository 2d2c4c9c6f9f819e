/*
 * Uploads one picked picture for a photo slot and stores the returned link at that slot's index in
 * the shared list. It sends the cropped file if the media was cut, otherwise the sandbox copy, as
 * a multipart/form-data body.
 */
package com.h5.normevex.createVideo.editVideo.viewModel

import com.luck.picture.lib.entity.LocalMedia
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal  suspend fun uploadImageTask(
    localMedia: LocalMedia, model: EditVideoViewModel,ids:String,photoIds:ArrayList<String>,i:Int,
    urlList: MutableList<String>
){
    val file =
        if (localMedia.isCut) File(localMedia.cutPath) else File(localMedia.sandboxPath)
    val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
    with(model) {
        model.mApiServer.uploadMvPhoto(
            ids,
            photoIds[i],
            requestBody
        ).checkResult {
            // Each task writes only its own index i. The !! calls throw if the reply is null or
            // lacks a link field.
            urlList[i] = it!!.jsonObject["link"]!!.jsonPrimitive.content
        }
    }
}
