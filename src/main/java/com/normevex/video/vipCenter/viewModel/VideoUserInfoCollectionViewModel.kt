/*
 * Requests the collected-video list and whether the given ids are collected, each inside
 * launchTask, and posts each checkResult value to its own LiveData for observers.
 */
package com.normevex.video.vipCenter.viewModel

import androidx.lifecycle.MutableLiveData

import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.home.bean.getVideoRecommendBean

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class VideoUserInfoCollectionViewModel : MyBaseViewModel() {

    val mCollectionData = MutableLiveData<getVideoMuBanBean>()
    val mVideoRecommendData = MutableLiveData<getVideoRecommendBean>()
    val mIsCollectionVideoData = MutableLiveData<Int>()

    fun getMvCollection() {
        launchTask {
            val repose = mApiServer.getCollectionMv()
            repose.checkResult {
                // The value is set directly, so this callback must run on the main thread.
                mCollectionData.value = it
            }
        }
    }


    fun previewVideoIsCollection(ids: String) {
        launchTask {
            val repose = mApiServer.getVideoIsCollection(ids)
            repose.checkResult {
                // The result must be a JSON primitive holding an integer: a null result throws at
                // !!, and a non-primitive or non-integer value throws inside jsonPrimitive or int.
                mIsCollectionVideoData.value = it!!.jsonPrimitive.int
            }
        }
    }
}
