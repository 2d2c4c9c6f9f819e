/*
 * ViewModel that sends each request to mApiServer inside launchTask and, through the callback
 * given to checkResult, publishes the result into its own MutableLiveData for the screen to
 * observe. Fetching the list can start a background poller whenever a row has status 1 or 3. The
 * poller re-fetches with code 99 every 10 seconds into mRefreshList until the result is empty.
 * mJob and keepPolling are shared by getMyVideoList and the poller. The other methods are one-shot
 * requests.
 */
package com.normevex.video.home.viewModel

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.editVideo.bean.getVideoSharebean
import com.normevex.video.MyApplication
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.home.bean.getMyVideoListBean
import com.brivolio.kotlinExt.saveMovieToFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.HttpException

class MyVideoListViewModel : MyBaseViewModel() {
    private var keepPolling = false
    private var mJob: Job? = null
    val mMyVideoList: MutableLiveData<getMyVideoListBean> = MutableLiveData()
    val mRefreshList: MutableLiveData<getMyVideoListBean> = MutableLiveData()
    val mDeletePositionData: MutableLiveData<Int> = MutableLiveData()
    val mRMMVADTimesData: MutableLiveData<Int> = MutableLiveData()
    val mDownLoadData: MutableLiveData<ResponseBody> = MutableLiveData()
    val mGetShareData: MutableLiveData<getVideoSharebean> = MutableLiveData()
    val mStartResultData: MutableLiveData<String> = MutableLiveData()
    val mSaveResultData: MutableLiveData<String> = MutableLiveData()
    fun getMyVideoList(status: String = "全部", mLifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Maps the status label to the API's numeric filter; any unknown label becomes 99, the
        // same code the poller requests.
        val selectStatus = when (status) {
            "全部" -> 0
            "标清" -> 2
            "超清" -> 4
            "编辑中" -> 1
            else -> 99
        }
        launchTask {
            // Asking for code 2 or 4 stops a running poller before the fetch. A matching row in
            // this result can still start a new one.
            if ((selectStatus == 2 || selectStatus == 4) && mJob != null) {
                mJob!!.cancel()
                keepPolling = false
            }

            val repose = mApiServer.getAllMyList(selectStatus)
            checkResult(repose, null, { entity ->
                mMyVideoList.value = entity
                // return@forEach only ends the current row's iteration, so later matching rows go
                // through the same mJob check again.
                entity.mRows.forEach {
                    if (it.mVideoStatus == 1 || it.mVideoStatus == 3) {
                        if (mJob == null) {
                            mJob = getRenderProgress(mLifecycleCoroutineScope)
                        }else{
                            if (!mJob!!.isActive){
                                mJob = getRenderProgress(mLifecycleCoroutineScope)
                            }
                        }
                        return@forEach
                    }
                }
            })
        }
    }

    fun deleteVideo(ids: String, position: Int) {
        launchTask {
            val repose = mApiServer.deleteVideo(ids)
            // Posts the list position rather than the ids, so the observer knows which item to
            // drop.
            checkResult(repose, null, { mDeletePositionData.value = position })
        }
    }

    fun startDownLoad(url: String, context: Context) {
        launchTask {
            val fileName =
                url.substringAfterLast("/").substringBefore("?")
            // a value below 0.1 opens the progress dialog before any progress arrives
            MyApplication.mDownProgressResult.value = 0f
            val repose = mApiServer.downloadVideo(url)
                // A response without a body is turned into an HttpException built from that
                // response.
                saveMovieToFile(repose.body() ?: throw HttpException(repose),context,fileName)
        }
    }

    // Polls the rendering list every 10 seconds until it comes back empty
    private fun getRenderProgress(lifecycle: LifecycleCoroutineScope) =
        launchTaskWithLifeResume(lifecycle, afterEnd = {
            mJob = null
        }) {
            // Set before the first pass, so the first fetch runs at once. After that, only an
            // empty result or getMyVideoList can clear the flag.
            keepPolling = true
            while (true) {
                // The loop exits on the pass after keepPolling turns false, which can be up to 10
                // seconds later.
                if (!keepPolling) {
                    keepPolling = false
                    mJob = null

                    return@launchTaskWithLifeResume
                }else{
                    val repose = mApiServer.getAllMyList(99)
                    checkResult(repose, null, { entity ->
                        mRefreshList.value = entity
                        keepPolling = entity.mRows.isNotEmpty()
                    })
                }
                // The wait comes after each fetch, giving 10000 ms between polls.
                delay(10000)
            }
        }


    fun getVideoShareInfo(ids: String) {
        launchTask {
            val repose = mApiServer.getVideoShareInfo(ids)
            checkResult(repose, null, { mGetShareData.value = it })
        }
    }

    fun saveVideoTitle(ids:String,newTitle:String){
        launchTask {
            val repose = mApiServer.saveVideoTitle(ids,newTitle)
            // The empty string only signals success to observers.
            checkResult(repose,null,{mSaveResultData.value = ""})
        }
    }


    fun refreshUserInfo(){
        launchTask {
            val repose = mApiServer.refreshUserInfo()
            checkResult(repose,null,{
                // Updates the shared user info in place, so userInfoData must already hold a
                // value. The count is then posted as an Int.
                mDataManage.userInfoData.value!!.mRMAdTime = it.mRMAdTime
                mRMMVADTimesData.value = it.mRMAdTime.toInt()
            })
        }
    }
    
    fun startExport(ids:String,toStatue:String,isPay:String="0"){
        launchTask {
            val repose = mApiServer.startExportMv(ids,toStatue,isPay)
            // As with the title save, the empty string only marks that the export request
            // succeeded.
            checkResult(repose,null,{mStartResultData.value = ""})
        }
    }


}
