package com.h5.normevex.createVideo.editVideo.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 作品的分享信息
 */
@Serializable
data class getVideoSharebean(
    @SerialName("show_id_s")
    var mShowIdS: String = "",
    @SerialName("link")
    var mLink: String = "",
    @SerialName("s_title")
    var mSTitle: String = "",
    @SerialName("s_contant")
    var mSContant: String = "",
    @SerialName("s_url")
    var mSUrl: String = "",
    @SerialName("tr_buttons_use")
    var mTrButtonsUse: String = "",
    @SerialName("m_phone")
    var mMPhone: String = "",
    @SerialName("bmapln")
    var mBmapln: String = "",
    @SerialName("bmapla")
    var mBmapla: String = "",
    @SerialName("mcode_type")
    var mMcodeType: String = "",
    @SerialName("year")
    var mYear: String = "",
    @SerialName("month")
    var mMonth: String = "",
    @SerialName("day")
    var mDay: String = "",
)
