/*
 * Holds the LiveData an edit-video screen observes and fills each one from an mApiServer call run
 * inside launchTask. Each method starts one request and, in its checkResult block, writes the
 * result to its own LiveData field. uploadImages instead starts one child coroutine per picture
 * and publishes the link list only after every child has finished. refreshUserInfo also writes
 * into the shared mDataManage user info, which must already hold a value.
 */
package com.h5.normevex.createVideo.editVideo.viewModel

import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.editVideo.bean.getVideoEditInformation
import com.normevex.video.base.MyBaseViewModel
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class EditVideoViewModel :MyBaseViewModel() {
    val mGetVideoEditInformationData = MutableLiveData<getVideoEditInformation>()
    val mSaveTextResultData = MutableLiveData<String>()
    val mStartResultData = MutableLiveData<String>()
    val mRMMVADTimesData = MutableLiveData<Int>()
    val mUrlListData = MutableLiveData<List<String>>()

    /**
     * 获取视频信息
     */
    fun getEditVideoInformation(movieIds:String) {
        launchTask {
            mApiServer.getVideoInformation(movieIds).checkResult {
                mGetVideoEditInformationData.value = it
            }
        }
    }

    /**
     * 更新文字
     */
    fun saveText(newText:String,movieId:String,textId:String) {
        launchTask {
            mApiServer.saveVideoText(movieId, textId,newText).checkResult {
                mSaveTextResultData.value = newText
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImages(ids:String,photoIds:ArrayList<String>,list:ArrayList<LocalMedia>) {
        // Pre-sized with empty strings so each upload can write straight to its own index; a slot
        // no upload writes stays empty.
        val urlList: MutableList<String> = MutableList(list.size) { "" }
        launchTask {
            // Upload every picture and publish the collected links once all uploads are done
            coroutineScope {
                list.forEachIndexed { i, localMedia ->
                    launch {
                        // i selects both the photo id and the result slot, so photoIds needs at
                        // least as many entries as list.
                        uploadImageTask(localMedia, this@EditVideoViewModel, ids, photoIds, i, urlList)
                    }
                }
            }
            // Each link sits at its photo's index, whatever order the uploads finish in.
            mUrlListData.value = urlList
        }
    }

    fun startExport(ids:String,toStatue:String,isPay:String = "0") {
        launchTask {
            mApiServer.startExportMv(ids, toStatue, isPay).checkResult {
                mStartResultData.value = it.toString()
            }
        }
    }
    fun refreshUserInfo() {
        launchTask {
            mApiServer.refreshUserInfo().checkResult {
                // The !! throws if the shared user info is still null; copying the count there
                // keeps other readers in step with this screen.
                mDataManage.userInfoData.value!!.mRMAdTime = it.mRMAdTime
                mRMMVADTimesData.value = it.mRMAdTime.toInt()
            }
        }
    }
}
