/*
 * Generic serializable envelope: status code, typed data payload and optional message.
 */
package com.normevex.video.http

import kotlinx.serialization.Serializable

@Serializable
data class BaseRepose<T>(val code:Int,val data:T,val message:String?)
