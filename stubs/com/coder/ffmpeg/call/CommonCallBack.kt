// Stand-in for FFmpegCommand's callback (com.coder.ffmpeg, not served): told when a command has run.
package com.coder.ffmpeg.call

abstract class CommonCallBack {
    open fun onComplete() {}
}
