package com.h5.normevex.invitationCard.userInfo.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 交易记录
 */
@Serializable
data class OrderQueryBean(
    @SerialName("rows")
    var mRows: List<Row> = listOf(),
) {
    /**
     * mFee 单位为分
     */
    @Serializable
    data class Row(
        @SerialName("date_create")
        var mDateCreate: String = "",
        @SerialName("app_symbol")
        var mAppSymbol: String = "",
        @SerialName("fee")
        var mFee: Int = 0,
    )
}
