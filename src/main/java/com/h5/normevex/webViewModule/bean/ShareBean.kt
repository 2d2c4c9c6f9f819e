package com.h5.normevex.webViewModule.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 网页分享的内容
 */
@Serializable
data class ShareBean(
    @SerialName("id")
    var mId: String = "",
    @SerialName("type")
    var mType: String = "",
    @SerialName("link")
    var mLink: String = "",
    @SerialName("s_contant")
    var mSContant: String = "",
    @SerialName("s_title")
    var mSTitle: String = "",
    @SerialName("s_url")
    var mSUrl: String = "",
    @SerialName("show_id_s")
    var mShowIdS: String = "",
    @SerialName("movie_id_s")
    var mMovieIdS: String = "",
)
