/*
 * Callbacks for a download's start, progress, finish and failure.
 */
package com.normevex.video

/**
 * 下载进度监听
 */
interface IDownloadListener {
    fun onProgress(progress: Float)
    fun onStart()
    fun onFinish()
    fun onFailure()
}
