// Stand-in for uCrop's AspectRatio (not served): a width to height ratio
package com.yalantis.ucrop.model

/**
 * Drops the title, which uCrop's AspectRatio keeps.
 */
class AspectRatio(title: String?, x: Number, y: Number) {
    val aspectRatioX = x.toFloat()
    val aspectRatioY = y.toFloat()
}
