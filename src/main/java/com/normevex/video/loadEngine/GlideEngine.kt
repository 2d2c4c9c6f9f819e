/*
 * Hands the picture selector one GlideEngine: the constructor is private and createGlideEngine
 * always returns the single instance.
 */
package com.normevex.video.loadEngine

import com.luck.picture.lib.engine.ImageEngine

/**
 * The picker's image engine; one shared instance.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        private val instance = GlideEngine()

        fun createGlideEngine(): GlideEngine = instance
    }
}
