package com.h5.normevex.webViewModule.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 网页请求裁剪图片的参数
 */
@Serializable
data class CropImageBean(
    @SerialName("id")
    var mId: String = "",
    @SerialName("width")
    var mWidth: Int = 0,
    @SerialName("height")
    var mHeight: Int = 0,
)
