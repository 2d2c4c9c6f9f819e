/*
 * Shows a video from the given url in a centered popup, with a play/pause button, a percentage
 * SeekBar, a mute toggle, a close button and the title. onCreate sets up playback and every
 * control in one pass. The player's progress callback writes the SeekBar and time text, and the
 * SeekBar listener writes the mIsCanGetProgress flag, so the two take turns owning the bar. The
 * popup pauses playback when an observed lifecycle stops and releases the player before it is
 * dismissed.
 */
package com.normevex.video.dialog

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.load
import com.normevex.video.R
import com.normevex.video.databinding.DialogEditVideoPreviewBinding
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.getScreenWidth
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView
import com.orhanobut.logger.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * 编辑视频中视频预览界面
 */
class EditVideoPreviewDialog(
    context: Context,
    var url: String,
    var title: String
) :
    CenterPopupView(context), DefaultLifecycleObserver {
    /**
     * Bound lazily to the popup's inflated content view, which comes from the layout that
     * getImplLayoutId returns.
     */
    private val mViewBinding by lazy {
        DialogEditVideoPreviewBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_video_preview
    }

    override fun getPopupWidth(): Int {
        return context.getScreenWidth() * 0
    }

    /**
     * Caps the popup at 365dp, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return 365f.getDp().toInt()
    }

    override fun onCreate() {
        super<CenterPopupView>.onCreate()
        mViewBinding.apply {
            //视频播放器配置
            videoEditVideoPreviewPlayer.apply {
                // false turns off caching while playing; the null arguments give no cache path and
                // no extra request headers.
                setUpLazy(this@EditVideoPreviewDialog.url, false, null, null, this@EditVideoPreviewDialog.title)   //配置播放地址
                setNeedShowWifiTip(false)                               //不显示非wifi下的提示
                startPlayLogic()                                        //启动播放
                // Maps the position to 0..100. For example, 30000 ms of 120000 ms gives 0.25 × 100
                // = 25.
                setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    if (mIsCanGetProgress) {
                        //同步进度条
                        progressEditVideoPreview.progress = (currentPosition / duration.toFloat() * 100).toInt()
                    }
                    Logger.d("输出进度:${currentPosition / duration.toFloat()}")
                    //输出当前进度时长和总时长
                    tvEditVideoPreviewProgress.text = CommonUtil.stringForTime(currentPosition) + "/" + CommonUtil.stringForTime(duration)
                }
            }
            ivEditVideoPreviewClose.setClick {
                dismiss()
            }
            //播放暂停控制
            ivEditVideoPreviewStop.setClick {
                val gsyVideoManager = videoEditVideoPreviewPlayer.gsyVideoManager
                // Swaps the icon to match the new state: the "unplay" icon after pausing, the
                // "stop" icon after resuming.
                if (gsyVideoManager.isPlaying) {
                    //暂停
                    gsyVideoManager.pause()
                    //修改图标为播放
                    ivEditVideoPreviewStop.setImageDrawable(context.getResDrawable(R.drawable.video_choose_music_unplay_ic))
                } else {
                    //播放
                    gsyVideoManager.start()
                    ivEditVideoPreviewStop.setImageDrawable(context.getResDrawable(R.drawable.video_choose_music_status_stop_ic))
                }
            }
            //设置标题
            textView18.text = if (title.isNotBlank()) title else "模板预览"

            //进度条拖动后跳转到对应进度
            progressEditVideoPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // When the progress callback sets the bar itself, fromUser is false and the flag
                // stays true. When the user drags, the flag turns false, so the callback stops
                // moving the bar under the finger.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    //手动拖动时候为false
                    mIsCanGetProgress = !fromUser
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    //进行快进到进度
                    val duration = videoEditVideoPreviewPlayer.duration
                    val gsyVideoManager = videoEditVideoPreviewPlayer.gsyVideoManager
                    // Turns the percentage back into milliseconds. For example, 25 of a 120000 ms
                    // video seeks to 30000 ms.
                    gsyVideoManager.seekTo((seekBar.progress / 100f * duration).toLong())
                    Logger.d("当前的进度计算值为:${duration * (seekBar.progress / 100f)}")
                    // Lets the playback callback drive the bar again once the seek has been
                    // requested.
                    mIsCanGetProgress = true
                }
            })
            //静音放大声
            ivEditVideoPreviewSound.setClick {
                // Acts on the GSYVideoManager singleton rather than this view's manager. It sets
                // both the stored mute flag and the current player manager, so the change applies
                // to the current playback.
                val gsyVideoManager = GSYVideoManager.instance()
                if (gsyVideoManager.isNeedMute) {
                    gsyVideoManager.isNeedMute = false
                    gsyVideoManager.curPlayerManager.setNeedMute(false)
                    ivEditVideoPreviewSound.load(R.drawable.video_preview_unmute_ic)
                } else {
                    gsyVideoManager.isNeedMute = true
                    gsyVideoManager.curPlayerManager.setNeedMute(true)
                    ivEditVideoPreviewSound.load(R.drawable.video_preview_mute_ic)
                }
            }
        }
    }

    //是否由播放进度回调更新进度条
    private var mIsCanGetProgress = true
    /**
     * Runs only while this popup observes a lifecycle, and pauses the video when that lifecycle
     * stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        //暂停
        mViewBinding.videoEditVideoPreviewPlayer.gsyVideoManager.pause()
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        // Releases the player before the popup goes away, so playback does not outlive the dialog.
        mViewBinding.videoEditVideoPreviewPlayer.release()
    }
}
