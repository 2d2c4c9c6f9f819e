/*
 * Fetches music for a category and saves a music choice for given movies, each inside launchTask,
 * publishing successful results through LiveData fields.
 */
package com.h5.normevex.createVideo.editVideo.viewModel

import androidx.lifecycle.MutableLiveData
import com.h5.normevex.createVideo.editVideo.bean.getSystemMusicBean
import com.normevex.video.base.MyBaseViewModel

class EditMusicViewModel:MyBaseViewModel() {

    val mSystemMusicData = MutableLiveData<getSystemMusicBean>()
    val mSaveResultData = MutableLiveData<String>()

    fun getSystemMusic(title:String){
        launchTask {
            // The server takes a numeric type rather than the displayed title, so the title is
            // mapped first.
            val type = translateText(title)
            val response = mApiServer.getSystemMusicData(type)
            checkResult(response, globalResult = {
                mSystemMusicData.value = it
            })
        }
    }

    fun saveMusic(movieIds:String,musicId:String){
        launchTask {
            val response = mApiServer.saveChooseMusic(movieIds,musicId)
            // On success, the chosen musicId is emitted rather than the response body, so
            // observers know which track was saved.
            checkResult(response, globalResult = {
                mSaveResultData.value = musicId
            })
        }
    }

    // Maps a music category title to the type id expected by the server
    private fun translateText(text:String):String{
        // Any unlisted title falls back to "0", the same id as the first entry.
        return when(text){
            "全部"-> "0"
            "婚礼"-> "1"
            "儿童"-> "2"
            "生日"-> "3"
            "节日"-> "4"
            "毕业"-> "5"
            "晚会"-> "6"
            else -> "0"
        }
    }

}
