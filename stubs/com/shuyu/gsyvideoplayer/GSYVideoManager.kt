// Stand-in for GSYVideoPlayer (not served): the one shared player; keeps url, play/pause, mute and position state, decodes nothing.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

interface GSYVideoViewBridge {
    val isPlaying: Boolean
    val currentPosition: Long
    val duration: Long
    fun start()
    fun pause()
    fun seekTo(time: Long)
}

class GSYVideoManager private constructor() : GSYVideoViewBridge {
    var isNeedMute = false
    var curPlayerManager: IPlayerManager = PlayerFactory.getPlayManager()
        private set
    var playUrl: String? = null
        private set
    internal var listener: StandardGSYVideoPlayer? = null
    override var isPlaying = false
        private set
    override var currentPosition = 0L
        private set
    // Nothing is decoded, so the length of the media stays unknown.
    override val duration = 0L

    internal fun prepare(url: String, player: StandardGSYVideoPlayer) {
        releaseMediaPlayer()
        curPlayerManager = PlayerFactory.getPlayManager().apply { setNeedMute(isNeedMute) }
        playUrl = url
        listener = player
        isPlaying = true
    }

    override fun start() {
        isPlaying = playUrl != null
    }

    override fun pause() {
        isPlaying = false
    }

    /**
     * Seeking here only stores the time and tells the attached view, with no media behind it;
     * GSYVideoPlayer's manager passes the seek on to its player.
     */
    override fun seekTo(time: Long) {
        currentPosition = time
        listener?.notifyProgress()
    }

    internal fun releaseMediaPlayer() {
        playUrl = null
        listener = null
        isPlaying = false
        currentPosition = 0
    }

    companion object {
        private val manager by lazy { GSYVideoManager() }

        @JvmStatic
        fun instance() = manager

        @JvmStatic
        fun releaseAllVideos() = manager.releaseMediaPlayer()
    }
}
