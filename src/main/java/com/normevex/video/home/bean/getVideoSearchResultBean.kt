/*
 * Decodes one page of video search results from JSON, reusing getVideoMuBanBean.Row for each row;
 * any absent key defaults to zero or an empty list.
 */
package com.normevex.video.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class getVideoSearchResultBean(
    @SerialName("page")
    val mPage: Int = 0,
    @SerialName("pageNo")
    val mPageNo: Int = 0,
    @SerialName("rows")
    val mRows: List<getVideoMuBanBean.Row> = emptyList(),
    @SerialName("total")
    val mTotal: Int = 0
)
