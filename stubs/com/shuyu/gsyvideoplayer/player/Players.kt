// Stand-in for GSYVideoPlayer's player kernels (not served): chooses the kernel class and keeps its mute flag; no ijkplayer inside.
package com.shuyu.gsyvideoplayer.player

interface IPlayerManager {
    fun setNeedMute(needMute: Boolean)
}

class IjkPlayerManager : IPlayerManager {
    var isNeedMute = false
        private set

    override fun setNeedMute(needMute: Boolean) {
        isNeedMute = needMute
    }

    companion object {
        // No native player, so there is no log to set a level for.
        @JvmStatic
        fun setLogLevel(level: Int) {}
    }
}

object PlayerFactory {
    private var playManager: Class<out IPlayerManager> = IjkPlayerManager::class.java

    @JvmStatic
    fun setPlayManager(manager: Class<out IPlayerManager>) {
        playManager = manager
    }

    @JvmStatic
    fun getPlayManager(): IPlayerManager = playManager.getDeclaredConstructor().newInstance()
}
