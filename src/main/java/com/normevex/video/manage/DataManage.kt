/*
 * Keeps the current user in an injected, shared MutableLiveData and mirrors it to the default MMKV
 * store under the key UserInfo. A null user removes the stored entry, and any other user is
 * encoded there.
 */
package com.normevex.video.manage

import androidx.lifecycle.MutableLiveData

import com.normevex.video.MyApplication
import com.normevex.video.bean.UserInfo
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DataManage: KoinComponent {
    private val mUserInfo: MutableLiveData<UserInfo> by inject()

    /**
     * 保存UserInfo的数据
     */
    fun putUserInfo(userInfo: UserInfo?) {
        // Cleared on every save or logout, before observers see the new value.
        MyApplication.mTemplateUserInfo = null
        mUserInfo.value = userInfo
        if (userInfo == null) {
            //退出登录
            MMKV.defaultMMKV().remove("UserInfo")
            Logger.e("User删除成功")
        } else {
            //登录
            MMKV.defaultMMKV().encode("UserInfo", userInfo)
            Logger.e("当前的User已保存")
        }
    }

    /**
     * 获取UserInfo数据
     */
    val userInfoData: MutableLiveData<UserInfo> get() = mUserInfo
}
