package com.h5.normevex.webViewModule.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 网页分享到微信的内容，mScene 为 WXSceneSession 时分享给好友，否则分享到朋友圈
 */
@Serializable
data class ShareToWechat(
    @SerialName("href")
    var mHref: String = "",
    @SerialName("title")
    var mTitle: String = "",
    @SerialName("content")
    var mContent: String = "",
    @SerialName("thumbs")
    var mThumbs: String = "",
    @SerialName("scene")
    var mScene: String = "",
)
