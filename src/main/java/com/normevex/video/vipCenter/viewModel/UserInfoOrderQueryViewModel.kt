/*
 * Requests the order history in launchTask and publishes the value handed to the checkResult block
 * through mOrderQueryList, so observers receive each new result.
 */
package com.normevex.video.vipCenter.viewModel

import androidx.lifecycle.MutableLiveData

import com.h5.normevex.invitationCard.userInfo.bean.OrderQueryBean
import com.normevex.video.base.MyBaseViewModel

class UserInfoOrderQueryViewModel : MyBaseViewModel() {
    val mOrderQueryList = MutableLiveData<OrderQueryBean>()

    fun getOrderList() {
        launchTask {
            val repose = mApiServer.getOrderHistoryList()
            repose.checkResult {
                mOrderQueryList.value = it
            }
        }
    }
}
