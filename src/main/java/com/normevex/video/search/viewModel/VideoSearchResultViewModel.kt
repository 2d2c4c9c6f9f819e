/*
 * Runs the video search request and the favourite-status request through launchTask. Each result
 * is published to its LiveData only inside checkResult's callback, so observers read results from
 * VideoOtherListData and mIsCollectionVideoData.
 */
package com.normevex.video.search.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.bean.getVideoSearchResultBean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class VideoSearchResultViewModel : MyBaseViewModel() {

    val VideoOtherListData = MutableLiveData<getVideoSearchResultBean>()
    fun getOtherVideoOtherList(body: VideoSearchConditionBody, pageNum: Int) {
        launchTask {
            // A null length or photo-count filter is sent as an empty string. The other fields and
            // pageNum are passed as given.
            val result =
                mApiServer.searchVideoList(
                    body.mSearchKey,
                    body.getSearchTypeString(),
                    body.mMovieLength ?: "",
                    body.mPhotoNumber ?: "",
                    body.mIsRecommend,
                    pageNum,
                    isSb = body.mIsSb
                )
            checkResult(result) {
                VideoOtherListData.value = it
            }
        }
    }

    /***
     * 获取视频是否被收藏了
     */
    val mIsCollectionVideoData = MutableLiveData<Int>()
    fun previewVideoIsCollection(ids: String) {
        launchTask {
            val result = mApiServer.getVideoIsCollection(ids)
            checkResult(result) {
                // A null payload makes !! throw. A payload that is not a numeric JSON primitive
                // makes the int conversion throw.
                mIsCollectionVideoData.value = it!!.jsonPrimitive.int
            }
        }
    }


}
