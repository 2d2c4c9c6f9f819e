/*
 * Keeps all of StandardGSYVideoPlayer's playback behaviour and changes only the layout it
 * inflates; the @JvmOverloads constructor lets both code and XML create it.
 */
package com.brivolio.customview.videoPlay

import android.content.Context
import android.util.AttributeSet
import com.normevex.video.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player without controls of its own (empty_control_video): its host drives it.
 */
class EmptyControlVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId() = R.layout.empty_control_video
}
