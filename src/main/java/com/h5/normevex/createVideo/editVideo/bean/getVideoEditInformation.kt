/*
 * Holds the video-edit payload as kotlinx.serialization data classes: two snapshot lists, a photo
 * list and a text list, plus music and preview strings. Every property has a default, so a key
 * missing from the JSON decodes to an empty string, empty list or zero instead of failing.
 */
package com.h5.normevex.createVideo.editVideo.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class getVideoEditInformation(
    @SerialName("imgsnap")
    var mImgsnap: Textsnap = Textsnap(),
    @SerialName("music_name")
    var mMusicName: String = "",
    @SerialName("photo")
    var mPhoto: Photo = Photo(),
    @SerialName("preview_link")
    var mPreviewLink: String = "",
    @SerialName("text")
    var mText: Text = Text(),
    @SerialName("textsnap")
    var mTextsnap: Textsnap = Textsnap(),
    @SerialName("music_id")
    var mMusicId: String = "",
) {
    /**
     * Used for both the imgsnap and textsnap keys, so any change here affects both; nothing ties
     * mTotal to mRows.size.
     */
    @Serializable
    data class Textsnap(
        @SerialName("rows")
        var mRows: List<Row> = listOf(),
        @SerialName("total")
        var mTotal: Int = 0,
    ) {
        /**
         * mLinkList is a val, so after decoding it can only be changed through copy.
         */
        @Serializable
        data class Row(
            @SerialName("snaps_o_url")
            var mSnapsOUrl: String = "",
            @SerialName("arr")
            val mLinkList: List<Int> = listOf()
        )
    }

    /**
     * Same rows-and-total shape as Textsnap, but with its own Row type.
     */
    @Serializable
    data class Photo(
        @SerialName("rows")
        var mRows: List<Row> = listOf(),
        @SerialName("total")
        var mTotal: Int = 0,
    ) {
        @Serializable
        data class Row(
            @SerialName("height")
            var mHeight: Int = 0,
            @SerialName("oss_url")
            var mOssUrl: String = "",
            @SerialName("photo_id")
            var mPhotoId: String = "",
            @SerialName("photo_tag")
            var mPhotoTag: String = "",
            @SerialName("snaps_index")
            var mSnapsIndex: Int = 0,
            @SerialName("width")
            var mWidth: Int = 0,
        ) {
            // Serialized, but kept out of equals/hashCode/copy
            var isupload : Boolean = false
            var isLinkSelect: Boolean = false
        }
    }

    @Serializable
    data class Text(
        @SerialName("rows")
        var mRows: List<Row> = listOf(),
        @SerialName("total")
        var mTotal: Int = 0,
    ) {
        /**
         * Nothing here checks mText against mMaxlength.
         */
        @Serializable
        data class Row(
            @SerialName("id")
            var mId: String = "",
            @SerialName("maxlength")
            var mMaxlength: Int = 0,
            @SerialName("remark")
            var mRemark: String = "",
            @SerialName("snaps_index")
            var mSnapsIndex: Int = 0,
            @SerialName("text")
            var mText: String = "",
        ) {
            // Serialized, but kept out of equals/hashCode/copy
            var isLinkSelect: Boolean = false
        }
    }
}
