/*
 * Answers each share outcome with a toast; on error, the error's message follows the failure text,
 * or null when no error object is given.
 */
package com.normevex.video

import com.hjq.toast.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * QQ、QQ空间分享结果提示
 */
class TencentShareUIListener : IUiListener {
    override fun onComplete(response: Any?) {
        ToastUtils.show("分享成功")
    }

    override fun onError(error: UiError?) {
        ToastUtils.show("分享失败：${error?.errorMessage}")
    }

    override fun onCancel() {
        ToastUtils.show("取消分享")
    }
}
