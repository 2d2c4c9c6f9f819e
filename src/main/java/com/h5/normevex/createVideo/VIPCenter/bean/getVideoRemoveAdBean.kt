/*
 * Decodes a paged list of rows plus a total count, mapping snake_case JSON keys onto m-prefixed
 * properties.
 */
package com.h5.normevex.createVideo.VIPCenter.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to an empty list, empty string or zero.
 */
@Serializable
data class getVideoRemoveAdBean(
    @SerialName("rows")
    var mRows: List<Row> = listOf(),
    @SerialName("total")
    var mTotal: Int = 0
) {
    @Serializable
    data class Row(
        @SerialName("add_way")
        var mAddWay: String = "",
        @SerialName("date_create")
        var mDateCreate: String = "",
        @SerialName("release_times")
        var mReleaseTimes: Int = 0,
        @SerialName("times_change")
        var mTimesChange: Int = 0
    )
}
