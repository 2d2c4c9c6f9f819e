/*
 * Turns a WeChat pay answer into the text "成功" or "失败" on mPayResult.
 */
package com.normevex.video.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/** WeChat sends pay answers to this class by name; it handles its intents as WXEntryActivity does. */
class WXPayEntryActivity : WXEntryActivity() {
    override fun onResp(resp: BaseResp) {
        //微信支付回调：成功为"成功"，失败或取消为"失败"
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mMyAndroidViewModel.mPayResult.postValue(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "成功" else "失败")
        }
        // Closes after every answer, pay or not, so this screen doesn't stay open.
        finish()
    }
}
