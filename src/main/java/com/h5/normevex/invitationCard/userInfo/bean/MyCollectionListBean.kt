/*
 * Serializable page of collected video rows plus a total count.
 */
package com.h5.normevex.invitationCard.userInfo.bean

import com.normevex.video.home.bean.getMyVideoListBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to an empty list and zero.
 */
@Serializable
class MyCollectionListBean(
    @SerialName("rows") val mRows: List<getMyVideoListBean.Row> = emptyList(),
    @SerialName("total") val mTotal: Int = 0
)
