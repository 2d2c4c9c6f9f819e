// Stand-in for PictureSelector's UI style (not served): the stand-in picker has no screen to style
package com.luck.picture.lib.style

open class PictureSelectorStyle
