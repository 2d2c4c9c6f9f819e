/*
 * Turns one chosen filter label into a value on a shared VideoSearchConditionBody. Each label
 * writes one field, so applying several instances to the same body builds up the search
 * conditions.
 */
package com.normevex.video.search.bean

import com.normevex.video.home.bean.VideoSearchConditionBody

/**
 * mConditionKey takes effect only when it matches a label in initSearchKey exactly. isSelect is
 * only stored here.
 */
class VideoAdvancedSearchBean constructor(
    var mConditionKey: String = "",
    var isSelect: Boolean = false
) {

    fun initSearchKey(bean: VideoSearchConditionBody): Unit {
        // An unmatched label leaves the body untouched. Labels that share a field overwrite each
        // other: "1分钟" followed by "2-3分钟" leaves mMovieLength at "3". The 全部 labels reset their
        // field to an empty string.
        when(mConditionKey){
            "1分钟" -> bean.mMovieLength = "1"
            "2-3分钟" -> bean.mMovieLength = "3"
            "1-2分钟" -> bean.mMovieLength = "2"
            "3-4分钟" -> bean.mMovieLength = "4"
            "4分钟以上" -> bean.mMovieLength = "5"
            "横版" -> bean.mIsSb = "0"
            "竖版" -> bean.mIsSb = "1"
            "10-30张" -> bean.mPhotoNumber = "30"
            "30-50张" -> bean.mPhotoNumber = "50"
            "50-80张" -> bean.mPhotoNumber = "80"
            "80张以外" -> bean.mPhotoNumber = "100"
            "10张以内" -> bean.mPhotoNumber = "10"
            "推荐" -> bean.mIsRecommend = ""
            "最新" -> bean.mIsRecommend = "1"
            "恋爱成长" -> bean.mSearchType = "lacz"
            "浪漫求婚" -> bean.mSearchType = "lmqh"
            "婚礼开场" -> bean.mSearchType = "kcsp"
            "婚礼预告" -> bean.mSearchType = "hlyg"
            "毕业回忆" -> bean.mSearchType = "byhy"
            "宝宝视频" -> bean.mSearchType = "bbsp"
            "恋爱相册" -> bean.mSearchType = "laxc"
            "升学庆功" -> bean.mSearchType = "sxqg"
            "唯美相册" -> bean.mSearchType = "lbxc"
            "感恩父母" -> bean.mSearchType = "gefm"
            "巨幕壁纸" -> bean.mSearchType = "jmbz"
            "全部01" -> bean.mSearchType = ""
            "全部02" -> bean.mMovieLength = ""
            "全部03" -> bean.mPhotoNumber = ""
            "全部04" -> bean.mIsSb = ""
            "全部05" -> bean.mIsRecommend = ""
        }
    }

}
