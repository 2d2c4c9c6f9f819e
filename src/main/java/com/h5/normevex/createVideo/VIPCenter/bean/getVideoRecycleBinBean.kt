/*
 * Holds one decoded JSON reply, a list of rows plus a total count, through kotlinx.serialization.
 * Every field has a default, so a missing key decodes to an empty value or zero instead of
 * failing.
 */
package com.h5.normevex.createVideo.VIPCenter.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class getVideoRecycleBinBean(

    @SerialName("rows")
    var mRows: List<Row> = ArrayList(),

    @SerialName("total")
    var mTotal: Int = 0
) {

    /**
     * One entry of rows; video_status and is_pay stay raw integers for callers to interpret.
     */
    @Serializable
    data class Row(

        @SerialName("customer_name")
        var mCustomerName: String = "",

        @SerialName("date_update")
        var mDateUpdate: String = "",

        @SerialName("fm_url")
        var mFmUrl: String = "",

        @SerialName("movie_id_s")
        var mMovieIdS: String = "",

        @SerialName("video_status")
        var mVideoStatus: Int = 0,

        @SerialName("is_pay")
        var mIsPay: Int = 0,
    )
}
