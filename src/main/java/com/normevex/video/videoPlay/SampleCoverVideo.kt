/*
 * A GSY player that keeps StandardGSYVideoPlayer's controls but inflates video_layout_cover as its
 * view.
 */
package com.normevex.video.videoPlay

import android.content.Context
import android.util.AttributeSet
import com.normevex.video.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player with the standard controls and a cover image (video_layout_cover).
 */
class SampleCoverVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * The base class inflates whatever layout this returns.
     */
    override fun getLayoutId() = R.layout.video_layout_cover
}
