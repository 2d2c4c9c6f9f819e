/*
 * Decoded with kotlinx.serialization from a JSON object whose "rows" array becomes Row objects.
 * Each field maps a snake_case key and has a default, so a missing key gives an empty string or an
 * empty list instead of a decoding error.
 */
package com.normevex.video.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 模板列表
 */
@Serializable
class getVideoMuBanBean(
        @SerialName("rows")
        val mRows: List<Row> = listOf(),
) {
        /**
         * Every value is kept as text, lengths and counts included, so a reader converts it
         * itself.
         */
        @Serializable
        class Row(
                @SerialName("bgm_name")
                val mBgmName: String = "",
                @SerialName("fm_url")
                val mFmUrl: String = "",
                @SerialName("link")
                val mLink: String = "",
                @SerialName("movie_id_s")
                val mMovieIdS: String = "",
                @SerialName("movie_length")
                val mMovieLength: String = "",
                @SerialName("muban_name_ch")
                val mMubanNameCh: String = "",
                @SerialName("photo_number")
                val mPhotoNumber: String = "",
                @SerialName("pixel")
                val mPixel: String = "",
                @SerialName("preview_url")
                val mPreviewUrl: String = "",
                @SerialName("remark")
                val mRemark: String = "",
                @SerialName("s_contant")
                val mSContent: String = "",
        )
}
