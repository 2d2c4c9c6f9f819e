/*
 * Carries WeChat Pay parameters for kotlinx.serialization; each SerialName maps a lowercase JSON
 * key onto an m-prefixed property, and a missing key becomes an empty string.
 */
package com.normevex.video.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WeChatPayBean(
    @SerialName("appid")
    val mAppid: String = "",
    @SerialName("noncestr")
    val mNoncestr: String = "",
    @SerialName("package")
    val mPackageX: String = "",
    @SerialName("partnerid")
    val mPartnerid: String = "",
    @SerialName("prepayid")
    val mPrepayid: String = "",
    @SerialName("sign")
    val mSign: String = "",
    @SerialName("timestamp")
    val mTimestamp: String = ""
)
