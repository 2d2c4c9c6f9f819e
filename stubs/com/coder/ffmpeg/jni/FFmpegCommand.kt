// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served): no ffmpeg engine; reads media facts with Android's MediaExtractor and runs a command by copying its input to its output unchanged.
package com.coder.ffmpeg.jni

import android.media.MediaExtractor
import android.media.MediaFormat
import com.coder.ffmpeg.call.CommonCallBack
import java.io.File

object FFmpegCommand {
    private const val INFO_AUDIO_CHANNELS = 5

    // Only the channel count of the first audio track (type 5) is known here.
    @JvmStatic
    fun getMediaInfo(path: String, type: Int): Int? {
        if (type != INFO_AUDIO_CHANNELS) return null
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            return (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
                .firstOrNull { it.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true }
                ?.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        } finally {
            extractor.release()
        }
    }

    // Runs on the caller's thread: the file after "-i" is written to the last argument.
    @JvmStatic
    fun runCmd(cmd: Array<String>, callBack: CommonCallBack) {
        // Every option except the -i input and the last argument is ignored, whereas the real
        // library hands the whole command to ffmpeg.
        File(cmd[cmd.indexOf("-i") + 1]).copyTo(File(cmd.last()), overwrite = true)
        callBack.onComplete()
    }
}
