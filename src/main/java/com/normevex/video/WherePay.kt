/*
 * Tells which screen a payment was started from.
 */
package com.normevex.video

/**
 * 发起微信支付的页面
 */
enum class WherePay {
    FROM_SUBMIT, FROM_RECYCLE_BIN, FROM_USER_COUPON_COUNT, FROM_VIP_CENTER_VIDEO
}
