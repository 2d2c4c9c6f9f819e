package com.normevex.video.style

import android.content.Context
import com.luck.picture.lib.style.PictureSelectorStyle

/**
 * The picker's look for the video editor.
 */
class VideoStyle(context: Context) : PictureSelectorStyle()
