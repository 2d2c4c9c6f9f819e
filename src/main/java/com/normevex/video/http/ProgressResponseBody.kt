package com.normevex.video.http

import com.normevex.video.IDownloadListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

class ProgressResponseBody : ResponseBody {

    /**
     * 要代理的ResponseBody
     */
    var responseBody: ResponseBody
    private var bufferedSource: BufferedSource? = null

    /**
     * 下载进度接口回调接口
     */
    var mDownListener: IDownloadListener? = null


    constructor(responseBody: ResponseBody) {
        this.responseBody = responseBody
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Created once and cached, so repeated source() calls share one stream and one running
        // byte total instead of restarting the count.
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource as BufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L
            @kotlin.jvm.Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // Progress is a fraction of contentLength(). For example, 512 of 2048 bytes gives
                // 0.25. At end of stream the total is unchanged, so the last value is reported
                // again. A body of unknown (-1) or zero length reports none.
                if (contentLength() > 0) mDownListener?.onProgress(totalBytesRead * 1f / contentLength())
                return bytesRead
            }
        }
    }
}
