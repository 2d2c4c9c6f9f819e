/*
 * Holds a decoded home-page video recommendation response: seven template sections under the keys
 * "index1" to "index7", plus a list of carousel images. Every field has a default, so
 * kotlinx.serialization fills in an empty list or empty string when a key is missing. initList
 * turns the seven sections into an ordered list of single-entry maps, each from a display title to
 * that section's rows.
 */
package com.normevex.video.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rows in each section are getVideoMuBanBean.Row objects, not the Index1 class declared below.
 */
@Serializable
class getVideoRecommendBean(
        /**
         * 热门推荐 小红书爆款
         */
        @SerialName("index1")
        val mIndex1: List<getVideoMuBanBean.Row> = listOf(),

        /**
         * 每周上新 新款尝鲜
         */
        @SerialName("index2")
        val mIndex2: List<getVideoMuBanBean.Row> = listOf(),

        /**
         * 竖版视频 微信分享，视频请柬
         */
        @SerialName("index3")
        val mIndex3: List<getVideoMuBanBean.Row> = listOf(),

            /**
         * 快闪开场 婚礼仪式开始，嗨爆现场
         */
        @SerialName("index4")
        val mIndex4: List<getVideoMuBanBean.Row> = listOf(),

        /**
         * 唯美相册 婚礼迎宾循环播放
         */
        @SerialName("index5")
        val mIndex5: List<getVideoMuBanBean.Row> = listOf(),

        /**
         * 宝宝视频 记录宝宝成长，留住回忆
         */
        @SerialName("index6")
        val mIndex6: List<getVideoMuBanBean.Row> = listOf(),

        /**
         * 巨幕壁纸 动态背景，婚礼迎宾环节
         */
        @SerialName("index7") val mIndex7: List<getVideoMuBanBean.Row> = listOf(),

        @SerialName("rotation_img")
        val mRotationImg: List<RotationImg> = listOf()

) {
        /**
         * One carousel entry: an image string and a link string, each empty when the key is
         * missing.
         */
        @Serializable
        class RotationImg(
                @SerialName("image")
                val mImage: String = "",
                @SerialName("link")
                val mLink: String = "",
        )


        /**
         * A flat record of template string fields that kotlinx.serialization can decode on its
         * own. No field of the outer class has this type.
         */
        @Serializable
        class Index1(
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

                @SerialName("price")
                val mPrice: String = "",
                @SerialName("remark")
                val mRemark: String = "",
                @SerialName("s_contant")
                val mSContant: String = "",
        )

        /**
         * Pairs each section title with its template list, one single-entry map per section.
         */
        fun initList() : List<MutableMap<String, List<getVideoMuBanBean.Row>>> {
                /**
                 * Position in this list decides which field a title is paired with, so the order
                 * must match the when branches below.
                 */
                val titleList  = listOf(
                        "热门推荐 小红书爆款",
                        "每周上新 新款尝鲜",
                        "竖版视频 微信分享，视频请柬",
                        "快闪开场 婚礼仪式开始，嗨爆现场",
                        "唯美相册 婚礼迎宾循环播放",
                        "宝宝视频 记录宝宝成长，留住回忆",
                        "巨幕壁纸 动态背景，婚礼迎宾环节",
                )
                /**
                 * Each element holds one section, so position i in the result is section i+1.
                 */
                val mListMap = mutableListOf<MutableMap<String, List<getVideoMuBanBean.Row>>>()
                for (index in titleList.indices){
                        val mutableMap = mutableMapOf<String, List<getVideoMuBanBean.Row>>()
                        // Each index from 0 to 6 matches exactly one branch; for example, index 2
                        // pairs the third title with mIndex3.
                        when(index) {
                                0-> {
                                        mutableMap[titleList[index]] = mIndex1
                                }
                                1-> {
                                        mutableMap[titleList[index]] = mIndex2
                                }
                                2-> {
                                        mutableMap[titleList[index]] = mIndex3
                                }
                                3-> {
                                        mutableMap[titleList[index]] = mIndex4
                                }
                                4-> {
                                        mutableMap[titleList[index]] = mIndex5
                                }
                                5-> {
                                        mutableMap[titleList[index]] = mIndex6
                                }
                                6-> {
                                        mutableMap[titleList[index]] = mIndex7
                                }
                        }
                        // The map is added even when its section list is empty, so the result
                        // always has seven entries.
                        mListMap.add(mutableMap)
                }
                /**
                 * Each call builds a new list and new maps, so changing the result does not affect
                 * later calls.
                 */
                return mListMap
        }
}
