/*
 * Fetches an image URL from the API server in a background task and publishes it through mUrl,
 * which observers read once the result passes checkResult.
 */
package com.normevex.video.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.normevex.video.base.MyBaseViewModel

class HomeContentViewModel: MyBaseViewModel(){
    val mUrl = MutableLiveData<String>()

    fun getImageUrl() {
        launchTask {
            val result = mApiServer.getKeFuImageUrl()
            checkResult(result) {
                mUrl.value = it
            }
        }
    }
}
