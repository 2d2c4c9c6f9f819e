package com.h5.normevex.webViewModule.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 网页返回的定位
 */
@Serializable
data class getLocationBean(
    @SerialName("bmapln")
    var mBmapln: String = "",
    @SerialName("bmapla")
    var mBmapla: String = "",
    @SerialName("mcode_type")
    var mMcodeType: String = "",
)
