/*
 * Loads the recycle-bin list, deletes or restores entries by id string, and refreshes user info,
 * each inside launchTask. Results reach observers only through the four LiveData fields, set
 * within the block passed to checkResult.
 */
package com.normevex.video.vipCenter.viewModel

import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRecycleBinBean
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.bean.UserInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class VideoUserInfoRecycleBinViewModel: MyBaseViewModel(){
    val mDeleteResultData = MutableLiveData<Int>()
    val mRestoreResultData = MutableLiveData<Boolean>()
    /**
     * Unlike the other fields, UnPeekLiveData does not replay its last value to observers that
     * subscribe later.
     */
    val mNewUserInfoData = UnPeekLiveData.Builder<UserInfo>().create()
    val mRecycleData = MutableLiveData<getVideoRecycleBinBean>()

    fun getRecycleBinList(){
        launchTask {
            val repose = mApiServer.getVideoDeleteBinList()
            checkResult(repose){
                mRecycleData.value = it
            }
        }
    }


    fun alwaysDeleteBook(ids:String,position: Int){
        launchTask {
            val repose = mApiServer.deleteVideo(ids,"1")
            checkResult(repose){
                // Posts the caller's list position rather than the response, so an observer can
                // tell which row the deletion concerned.
                mDeleteResultData.value = position
            }
        }
    }



    fun refreshUserInfo(){
        launchTask {
            val repose = mApiServer.refreshUserInfo()
            checkResult(repose){
                mNewUserInfoData.value = it
            }
        }
    }

    fun restoreBook(ids:String){
        launchTask {
            val repose = mApiServer.restoreVideoWithRecycle(ids)
            checkResult(repose){
                // The response body is ignored; this field only ever receives true.
                mRestoreResultData.value = true
            }
        }
    }



}
