package com.normevex.video.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.normevex.video.MyAndroidViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.android.ext.android.inject

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val mApi: IWXAPI by inject()//注入微信SDKapi
    private val mMyAndroidViewModel: MyAndroidViewModel by inject()//注入MyAndroidViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApi.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq?) {
        //这里不需要处理
    }

    override fun onResp(resp: BaseResp) {
        //微信支付回调：成功为"成功"，失败或取消为"失败"
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mMyAndroidViewModel.mPayResult.postValue(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "成功" else "失败")
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mApi.handleIntent(this.intent, this)
    }
}
