/*
 * Exposes three LiveData fields, each filled by its own remote call: every request runs inside
 * launchTask, goes through mApiServer, and only sets its field from the checkResult block. Screens
 * observe the fields to get the results. The three requests share no state besides the api server,
 * so they can be called in any order or repeated.
 */
package com.normevex.video.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getVideoRecommendBean
import com.normevex.video.home.bean.getVideoSearchResultBean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class VideoHomeRecommendViewModel : MyBaseViewModel() {

    // 请求推荐视频列表返回的数据
    val mVideoRecommendData = MutableLiveData<getVideoRecommendBean>();


    // 请求视频是否收藏返回的数据
    val mIsCollectionVideoData = MutableLiveData<Int>();

    // 请求搜索视频列表返回的数据
    val VideoOtherListData = MutableLiveData<getVideoSearchResultBean>()

    /**
     * 获取推荐视频列表
     */
    fun getHomeRecommendList() {
        launchTask {
            var result = mApiServer.getVideoRecommendData()
            checkResult(result) {
                mVideoRecommendData.value = it;
            }
        }
    }

    /**
     * 查询视频是否已收藏
     *
     * @param [ids] 视频id
     */
    fun previewVideoIsCollection(ids: String) {
        launchTask {
            val result = mApiServer.getVideoIsCollection(ids);
            // The payload is forced non-null and read as an integer primitive, so a null payload,
            // a non-primitive element or a non-integer value throws instead of posting.
            checkResult(result) {
                // 这里需要注意的是 it 是 JsonElement 类型，因此进行了转换
                mIsCollectionVideoData.value = it!!.jsonPrimitive.int
            }
        }
    }

    /**
     * 执行搜索后的视频列表
     */
    fun getOtherVideoOtherList(body: VideoSearchConditionBody, pageNum: Int) {
        launchTask {
            // Null movie length and photo number are sent as empty strings, while pageNum is
            // passed through unchanged.
            val result = mApiServer.searchVideoList(
                body.mSearchKey,
                body.getSearchTypeString(),
                body.mMovieLength ?: "",
                body.mPhotoNumber ?: "",
                body.mIsRecommend,
                pageNum,
                isSb = body.mIsSb
            )
            checkResult(result) {
                VideoOtherListData.value = it;
            }
        }
    }
}
