// Stand-in for PictureSelector's LocalMedia (not served; with the fork's num and isNeedShow): one picked image
package com.luck.picture.lib.entity

class LocalMedia {
    /**
     * Paths start empty here, whereas PictureSelector's own LocalMedia leaves them null until they
     * are set.
     */
    var originalPath = ""
    var sandboxPath = ""
    var cutPath = ""
    var isCut = false
    var num = 0
    var isNeedShow = false
}
