/*
 * Prepares data for the WeChat SDK. Bitmaps become PNG bytes, or JPEG bytes capped at 32KB. Login
 * sends an auth request. Image sharing downloads a picture with Coil and hands its PNG bytes to a
 * caller block that builds and sends the share request.
 */
package com.brivolio.kotlinExt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LifecycleCoroutineScope
import coil.Coil
import coil.request.ImageRequest
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

/**
 * 图片转为字节数组（PNG）
 */
fun Bitmap.bmpToByteArray(): ByteArray {
    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, output)
    return output.toByteArray()
}

/**
 * 压缩为微信分享的缩略图，不超过32KB
 * @param needRecycle 压缩后是否回收原图
 */
fun Bitmap.bmpToByteArrayAndCompress(needRecycle: Boolean): ByteArray {
    var bitmap = this
    var quality = 100
    val output = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
    // The loop ends only once the encoding fits. For example, if quality 10 is still too big, a
    // 1000x800 image is tried at 500x400, then at 250x200.
    while (output.size() > 32 * 1024) {
        // The buffer is reset so each pass measures only the latest encoding.
        output.reset()
        // 先降低质量，到10后再缩小尺寸
        if (quality > 10) quality -= 10 else bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
    }
    // This recycles the receiver only after every encoding is done; a caller passing true must not
    // use that bitmap afterwards.
    if (needRecycle) recycle()
    return output.toByteArray()
}

/**
 * 微信授权登录，授权码由WXEntryActivity返回
 */
fun loginByWechat(api: IWXAPI) {
    val req = SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = "wechat_sdk_demo_test"
    }
    // The result of sendReq is not checked here.
    api.sendReq(req)
}

/**
 * 下载网络图片，转为字节数组后交给block组装并发送req
 */
fun IWXAPI.shareImageToWechat(context: Context, url: String, req: SendMessageToWX.Req, scope: LifecycleCoroutineScope, block: (ByteArray) -> Unit) {
    // The transaction id is stamped when sharing starts, before the download, so it is already set
    // when block runs.
    req.transaction = "img${System.currentTimeMillis()}"
    scope.launch {
        // Hardware bitmaps are turned off because bmpToByteArray has to read the pixels back.
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val drawable = Coil.imageLoader(context).execute(request).drawable
        // A failed load or any non-bitmap drawable skips block, so nothing is shared and no error
        // is reported; block and the PNG encoding run on the scope's dispatcher.
        if (drawable is BitmapDrawable) block(drawable.bitmap.bmpToByteArray())
    }
}
