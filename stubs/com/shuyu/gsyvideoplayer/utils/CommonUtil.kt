// Stand-in for GSYVideoPlayer's CommonUtil (not served): formats a time in milliseconds as mm:ss or h:mm:ss.
package com.shuyu.gsyvideoplayer.utils

object CommonUtil {
    @JvmStatic
    fun stringForTime(timeMs: Long): String {
        val s = timeMs / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
    }
}
