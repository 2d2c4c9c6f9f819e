// Stand-in for GSYVideoPlayer's player views (not served): a FrameLayout that inflates the subclass's layout (or builds a plain one), keeps url and title, and drives the shared GSYVideoManager; no picture.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.GSYVideoViewBridge
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import java.io.File

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    lateinit var startButton: View
        private set
    lateinit var backButton: View
        private set
    lateinit var titleTextView: TextView
        private set
    private var url = ""
    private var title = ""
    private var videoAllCallBack: VideoAllCallBack? = null
    private var progressListener: GSYVideoProgressListener? = null

    val gsyVideoManager: GSYVideoViewBridge
        get() = GSYVideoManager.instance()
    val duration: Long
        get() = gsyVideoManager.duration
    private val isCurrent
        get() = GSYVideoManager.instance().listener === this

    init {
        init(context)
    }

    open fun getLayoutId() = 0

    // With no layout of its own the player is a black box with a start button, a back button and a title.
    protected open fun init(context: Context) {
        val layout = getLayoutId()
        if (layout != 0) View.inflate(context, layout, this) else setBackgroundColor(Color.BLACK)
        startButton = part("start", View(context).apply { setBackgroundColor(Color.WHITE) }, Gravity.CENTER, 48)
        backButton = part("back", View(context).apply { setBackgroundColor(Color.GRAY) }, Gravity.TOP or Gravity.START, 32)
        titleTextView = part("title", TextView(context).apply { setTextColor(Color.WHITE) }, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0)
        startButton.setOnClickListener { clickStart() }
    }

    // A layout names its parts by id; otherwise the part made here is added (sizeDp 0 wraps its content).
    private fun <T : View> part(name: String, made: T, gravity: Int, sizeDp: Int): T {
        if (getLayoutId() != 0) return findViewById(resources.getIdentifier(name, "id", context.packageName)) ?: made
        val size = if (sizeDp == 0) LayoutParams.WRAP_CONTENT else (sizeDp * resources.displayMetrics.density).toInt()
        addView(made, LayoutParams(size, size, gravity))
        return made
    }

    private fun clickStart() {
        val manager = GSYVideoManager.instance()
        if (isCurrent && manager.isPlaying) {
            manager.pause()
            videoAllCallBack?.onClickStop(url, title)
        } else if (isCurrent) {
            manager.start()
            videoAllCallBack?.onClickResume(url, title)
        } else {
            startPlayLogic()
            videoAllCallBack?.onClickStartIcon(url, title)
        }
    }

    /**
     * The cache flag, the cache path and the headers are ignored here, whereas GSYVideoPlayer
     * keeps them for caching and for the request once play starts.
     */
    fun setUpLazy(url: String, cacheWithPlay: Boolean, cachePath: File?, mapHeadData: Map<String, String>?, title: String) {
        this.url = url
        this.title = title
        titleTextView.text = title
    }

    // No Wi-Fi tip is ever shown here.
    fun setNeedShowWifiTip(needShowWifiTip: Boolean) {}

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        videoAllCallBack = callBack
    }

    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener?) {
        progressListener = listener
    }

    // Preparing finishes on the next message, as a real player reports it later.
    fun startPlayLogic() {
        GSYVideoManager.instance().prepare(url, this)
        videoAllCallBack?.onStartPrepared(url, title)
        post { if (isCurrent) videoAllCallBack?.onPrepared(url, title) }
    }

    internal fun notifyProgress() {
        val position = gsyVideoManager.currentPosition
        // Because duration is always 0 in this stub, the percentage and the duration always arrive
        // as 0, whereas GSYVideoPlayer reports the decoded length.
        progressListener?.onProgress(if (duration > 0) position * 100 / duration else 0, 0, position, duration)
    }

    fun onVideoPause() {
        if (isCurrent) GSYVideoManager.instance().pause()
    }

    fun release() {
        if (isCurrent) GSYVideoManager.releaseAllVideos()
    }
}

open class NormalGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs)
