/*
 * Holds a user's account record, decoded from JSON whose snake_case keys are mapped by SerialName
 * and passed between Android components as a Parcelable. It also gates features on the membership
 * flag.
 */
package com.normevex.video.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the JSON takes the default shown: an empty string for non-null fields and
 * null for the rest.
 */
@Parcelize
@Serializable
data class UserInfo(

    @SerialName("account")
    var mAccount: String = "",
    @SerialName("ad_times")
    var mAdTimes: String = "", // 广告次数
    @SerialName("app_vip")
    var mAppVip: String = "",  // 会员
    @SerialName("collect_info")
    val mCollectInfo: String? = null,
    @SerialName("login_time")
    val mLoginTime: String? = null, // 登录时间
    @SerialName("nickname")
    var mNickname: String? = null,
    @SerialName("token")
    val mToken: String = "",
    @SerialName("unionid")
    var mUnionid: String? = null,
    @SerialName("mv_ad_times")
    var mRMAdTime: String = "",  // 视频广告次数
    @SerialName("wx_headimgurl")
    var mWxHeadimgurl: String? = null,
    @SerialName("mer_code")
    var mMerCode: String ? = null
) : Parcelable {

    // 校验功能权限
    fun checkHasJurisdiction(isPay: Int, success: () -> Unit, error:() -> Unit) {
        // isPay : 是否是收费功能
        if (mAppVip != "0" && isPay != 0) {
            // Runs only when both hold: mAppVip is not "0" and isPay is non-zero, e.g. mAppVip "1"
            // with isPay 1.
            success()
        } else {
            // Reached when mAppVip is "0" or isPay is 0.
            error()
        }
    }
}
