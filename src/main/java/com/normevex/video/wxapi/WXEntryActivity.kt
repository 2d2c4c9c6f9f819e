/*
 * WeChat opens this activity to deliver SDK callbacks. onCreate and onNewIntent both pass the
 * launching intent to handleIntent, which calls back into onResp. A successful login authorization
 * posts its code to the shared MyAndroidViewModel, and every response then closes the activity.
 * onReq is left empty.
 */
package com.normevex.video.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.normevex.video.MyAndroidViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.android.ext.android.inject

open class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val mApi: IWXAPI by inject()//注入微信SDKapi
    protected val mMyAndroidViewModel: MyAndroidViewModel by inject()//注入MyAndroidViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent reads the SDK payload from the intent and dispatches it to onReq or onResp
        // on this handler.
        mApi.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq?) {
        //这里不需要处理
    }

    override fun onResp(resp: BaseResp) {
        Log.e("-----", "errStr: ${resp.errStr}")
        Log.e("-----", "openId: ${resp.openId}")
        Log.e("-----", "transaction: ${resp.transaction}")
        Log.e("-----", "errCode: ${resp.errCode}")
        Log.e("-----", "getType: ${resp.type}")
        Log.e("-----", "checkArgs: ${resp.checkArgs()}")

        // Only a successful response of the auth type does any work; cancelled, denied or other
        // response types fall through and simply close the activity.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> when (resp.type) {
                //微信登录授权回调
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // This cast holds because the type has already been checked as
                    // COMMAND_SENDAUTH.
                    val code = (resp as SendAuth.Resp).code
                    // postValue makes the code visible to observers of the injected view model
                    // after this activity finishes.
                    mMyAndroidViewModel.mWechatCodeData.postValue(code)
                    this.finish()
                }
            }
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, this.intent would still return the old intent, and handleIntent would
        // process the previous payload again.
        setIntent(intent)
        mApi.handleIntent(this.intent, this)
    }
}
