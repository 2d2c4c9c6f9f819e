package com.h5.normevex.createVideo.VIPCenter.bean

import kotlinx.serialization.Serializable

/**
 * 视频价格
 */
@Serializable
class getVideoPriceBean
