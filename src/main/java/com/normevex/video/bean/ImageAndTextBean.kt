package com.normevex.video.bean

/**
 * 图片 和 文本， title
 */
class ImageAndTextBean(val mDrawableInt: Int, val title: String, var isEnable: Boolean)
