package com.normevex.video.loadEngine

/**
 * Declares no members, constructor parameters or supertype.
 */
class ImageLoadEngine
