/*
 * Holds the filter fields of a video search request and turns category labels into short type
 * codes. setSearchType wipes the other filters before storing a code. getSearchTypeString maps a
 * label to its code and passes any other value, such as a code already stored, through unchanged.
 */
package com.normevex.video.home.bean

import kotlinx.serialization.Serializable

@Serializable
class VideoSearchConditionBody constructor(
    var mSearchKey:String="",//搜素关键字
    var mSearchType:String="",//搜素类型
    var mMovieLength:String?="",//if为空则没启用
    var mPhotoNumber:String?="",//如果为空则没启用
    var mIsSb:String="",//是否是神币作品
    var mIsRecommend:String="",//是否是推荐作品
    var mNowSearchKey:String="",
){
    fun getSearchTypeString():String{

        // Several labels share one code: "升学" and "升学庆功" both give "sxqg". After
        // setSearchType("婚礼") has stored "hlyg", this call returns "hlyg" through the else branch.
        return when(mSearchType){
            "全部"->""
            "升学"->"sxqg"
            "婚礼"->"hlyg"
            "毕业"->"byhy"
            "生日"->"bbsp"
            "升学庆功"->"sxqg"
            "唯美相册"->"lbxc"
            "婚礼全部"->"hunli"
            "婚礼预告"->"hlyg"
            "宝宝视频"->"bbsp"
            "巨幕壁纸"->"jmbz"
            "开场视频"->"kcsp"
            "恋爱成长"->"lacz"
            "恋爱相册"->"laxc"
            "感恩父母"->"gefm"
            "毕业回忆"->"byhy"
            "浪漫求婚"->"lmqh"
            "节日祝福"->"jrzf"
            "视频片头"->"sppt"
            "轮播相册"->"lbxc"
            else ->mSearchType
        }
    }

    /**
     * mNowSearchKey is not reset here, so it keeps its value across a type change.
     */
    fun clearAllKey(){
        mSearchKey="";
        mSearchType=""
        mMovieLength=""
        mPhotoNumber=""
        mIsSb=""
        mIsRecommend=""
    }

    fun setSearchType(searchType:String) {
        // Clearing first means that choosing a type drops any keyword, length, photo count and
        // flags set earlier.
        clearAllKey()
        // An unknown label stores "", the same result as "全部".
        when(searchType){
            "全部"->mSearchType=""
            "升学"->mSearchType="sxqg"
            "婚礼"->mSearchType="hlyg"
            "毕业"->mSearchType="byhy"
            "生日"->mSearchType="bbsp"
            "升学庆功"->mSearchType="sxqg"
            "唯美相册"->mSearchType="lbxc"
            "婚礼全部"->mSearchType="hunli"
            "婚礼预告"->mSearchType="hlyg"
            "宝宝视频"->mSearchType="bbsp"
            "巨幕壁纸"->mSearchType="jmbz"
            "开场视频"->mSearchType="kcsp"
            "恋爱成长"->mSearchType="lacz"
            "恋爱相册"->mSearchType="laxc"
            "感恩父母"->mSearchType="gefm"
            "毕业回忆"->mSearchType="byhy"
            "浪漫求婚"->mSearchType="lmqh"
            "节日祝福"->mSearchType="jrzf"
            "视频片头"->mSearchType="sppt"
            "轮播相册"->mSearchType="lbxc"
            else ->mSearchType=""
        }
    }
}
