/*
 * Holds jump information decoded from JSON, with snake_case keys mapped to string properties that
 * default to empty, plus an edit flag.
 */
package com.h5.normevex.webViewModule.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is optional when decoding, and absent ones stay empty.
 */
@Serializable
data class jumpInformationBean(
    //是否购买
    @SerialName("is_pay")
    var mIsPay:String="",
    //卡密链接
    @SerialName("maka_link")
    var mMakaLink:String="",
    //路径链接
    @SerialName("mu_o_url")
    var mMuOUrl:String="",
    //模板的卡密链接
    @SerialName("muban_maka_link")
    var mMubanMakaLink:String="",
    //模板的路径链接
    @SerialName("muban_mu_o_url")
    var mMubanMuOUrl:String="",
    //模板的音乐名字
    @SerialName("muban_music_name")
    var mMubanMusicName:String="",
    //音乐名字
    @SerialName("music_name")
    var mMusicName:String="",
    //模板id合集
    @SerialName("show_id_s")
    var mShowIdS:String=""
) {
    /**
     * Being outside the constructor, this flag is left out of equals, hashCode, toString and copy,
     * so a copy resets it to false.
     */
    var isEdit:Boolean = false
}
