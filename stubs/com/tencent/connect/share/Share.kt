// Stand-in for the QQ SDK's share keys (not served): the Bundle keys of a QQ or Qzone share.
package com.tencent.connect.share

object QQShare {
    const val SHARE_TO_QQ_KEY_TYPE = "req_type"
    const val SHARE_TO_QQ_TYPE_DEFAULT = 1
    const val SHARE_TO_QQ_TITLE = "title"
    const val SHARE_TO_QQ_SUMMARY = "summary"
    const val SHARE_TO_QQ_TARGET_URL = "targetUrl"
    const val SHARE_TO_QQ_IMAGE_URL = "imageUrl"
}

object QzoneShare {
    const val SHARE_TO_QZONE_KEY_TYPE = QQShare.SHARE_TO_QQ_KEY_TYPE
    const val SHARE_TO_QQ_TITLE = QQShare.SHARE_TO_QQ_TITLE
    const val SHARE_TO_QQ_SUMMARY = QQShare.SHARE_TO_QQ_SUMMARY
    const val SHARE_TO_QQ_TARGET_URL = QQShare.SHARE_TO_QQ_TARGET_URL
    const val SHARE_TO_QQ_IMAGE_URL = QQShare.SHARE_TO_QQ_IMAGE_URL
}
