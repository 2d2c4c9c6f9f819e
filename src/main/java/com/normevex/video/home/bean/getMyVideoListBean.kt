/*
 * Decodes a paged list of the user's videos, mapping snake_case JSON keys onto prefixed properties
 * with kotlinx.serialization. Each Row is also a MultiItemEntity, so a multi-type list adapter
 * picks its row layout from itemType, which is computed from the row's video status.
 */
package com.normevex.video.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so a reply without "rows" or "total" decodes to an empty list and
 * 0.
 */
@kotlinx.serialization.Serializable
data class getMyVideoListBean(@SerialName(value = "rows") var mRows: List<Row> = emptyList(), @SerialName(value = "total") var mTotal: Int = 0)
{
    @kotlinx.serialization.Serializable
    data class Row(
        @SerialName(value = "customer_name") var mCustomerName: String = "",
        @SerialName(value = "fast_account") var mFastAccount: String = "",
        @SerialName(value = "fm_url") var mFmUrl: String = "",
        @SerialName(value = "m_render_release") var mMRenderRelease: Int = 0,
        @SerialName(value = "movie_id_s") var mMovieIdS: String = "",
        @SerialName(value = "movie_url") var mMovieUrl: String = "",
        @SerialName(value = "pixel") var mPixel: String = "",
        @SerialName(value = "video_status") var mVideoStatus: Int = 0,
        @SerialName(value = "date_create") var mDateCreate: String = "",
        @SerialName(value = "finish_percent") var mFinishPercent: String = "",
        @SerialName(value = "is_pay") var mIsPay: Int = 0
    ) : MultiItemEntity
    {
        override val itemType: Int get()
        {
            // Maps the video status to the adapter's item layout type
            when (mVideoStatus)
            {
                // Statuses 0 and 2 share layout type 1.
                0 -> return 1
                // Statuses 1 and 3 share layout type 2.
                1 -> return 2
                2 -> return 1
                3 -> return 2
                // Only status 4 yields layout type 3.
                4 -> return 3

            }
            // Any other status, such as 5 or -1, falls back to type 1.
            return 1
        }
    }
}
