/*
 * Kotlinx-serialization model of a music list response: a total plus rows of id, listen URL,
 * author and name, each mapped from snake_case JSON keys.
 */
package com.h5.normevex.createVideo.editVideo.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a response missing rows or total decodes to an empty list and
 * zero.
 */
@Serializable
data class getSystemMusicBean(
    @SerialName("rows")
    var mRows: List<Row> = listOf(),
    @SerialName("total")
    var mTotal: Int = 0
){
    @Serializable
    data class Row(
        @SerialName("id")
        var mId: String = "",
        @SerialName("listen_url")
        var mListenUrl: String = "",
        @SerialName("music_author")
        var mMusicAuthor: String = "",
        @SerialName("music_name")
        var mMusicName: String = "",
    ) {
        // Playback state; serialized but not part of equals/hashCode/copy
        var isPlay: Boolean = false
    }
}
