/*
 * Creates a WeChat API instance for the given app id and registers that id, returning a new
 * instance per call.
 */
package com.normevex.video.di

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class wechatApi(var mContext: Context, var APP_ID: String) {

    fun regToWx(): IWXAPI {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, APP_ID, true)
        // 将应用的appId注册到微信
        api.registerApp(APP_ID)
        return api
    }

}
