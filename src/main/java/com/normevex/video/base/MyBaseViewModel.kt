/*
 * Gives view models Koin-provided dependencies and one rule for turning a BaseRepose into a
 * success callback or a state update. Both checkResult forms share the same branches: code 0
 * passes data to the success lambda, code 40029 may post a state chosen by the message text, and
 * any other code goes to errorResult, which by default posts an ErrorState.
 */
package com.normevex.video.base

import androidx.lifecycle.MutableLiveData
import com.normevex.video.bean.UserInfo
import com.normevex.video.http.ApiServer
import com.normevex.video.http.BaseRepose
import com.normevex.video.manage.DataManage
import com.last_coffee.liubaselib.base.BaseViewModel
import com.last_coffee.liubaselib.httpUtils.ActionFailState
import com.last_coffee.liubaselib.httpUtils.ErrorState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject


open class MyBaseViewModel : BaseViewModel(), KoinComponent {

    /**
     * Resolved eagerly with get() while the object is built, unlike the lazy inject() fields
     * below, so Koin must already define ApiServer when any subclass is created.
     */
    val mApiServer: ApiServer = get()


    val mDataManage: DataManage by inject()

    val mUserInfo: MutableLiveData<UserInfo> by inject()

    /**
     * 与扩展函数 checkResult 规则相同，globalResult 为成功回调（JVM 签名与扩展函数相同，故改名）
     */
    @JvmName("checkReposeResult")
    fun <T> checkResult(
        repose: BaseRepose<T>,
        errorResult: ((errorCode: Int, errorMsg: String) -> Unit)? = { code, message ->
            mStateLiveData.value = ErrorState(message, code)
        },
        globalResult: (T) -> Unit
    ) = repose.checkResult(errorResult, globalResult)

    fun <T> BaseRepose<T>.checkResult(
        errorResult: ((errorCode: Int, errorMsg: String) -> Unit)? = { code, message ->
            mStateLiveData.value = ErrorState(message, code)
        },
        success: (T) -> Unit
    ) {

        if (code == 0) {
            success(data)
        } else {
            when (code) {

                // 登录失效，或是达到使用限制的提示
                40029 -> {
                    // Only these exact texts lead to a state; a 40029 response whose message
                    // matches none of them updates nothing and calls neither callback.
                    if (message == "登录信息失效" || message == "token信息有误") {
                        mStateLiveData.value = ErrorState("登录失效", -105)
                    } else if (message == "视频创建已达上限" ||
                        message == "请上传完所有图片后再导出视频" ||
                        message == "免费用户只能创建5份作品"
                    ) {
                        mStateLiveData.value = ActionFailState(message ?: "")
                    }
                }

                else -> {
                    // Passing null for errorResult ignores such codes; a null message is swapped
                    // for a fallback text first.
                    errorResult?.let { errorResult(code, message ?: "没有报错信息") }
                }
            }
        }
    }

}
