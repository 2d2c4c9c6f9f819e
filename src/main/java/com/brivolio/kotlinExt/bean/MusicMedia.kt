package com.brivolio.kotlinExt.bean

/**
 * 本地音乐文件
 */
data class MusicMedia(
    val realLocation: String,
    val size: Long,
    val musicMimeType: String,
)
