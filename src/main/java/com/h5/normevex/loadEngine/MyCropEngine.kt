/*
 * Plugs uCrop into the picture selector's crop step. Each request opens a uCrop screen from the
 * given fragment with the shared options, and the result comes back to that fragment under
 * requestCode.
 */
package com.h5.normevex.loadEngine

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops each picked image through uCrop with the options the caller set up.
 */
class MyCropEngine(private val context: Context, private val options: UCrop.Options) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri, dataSource).withOptions(options).start(context, fragment, requestCode)
    }
}
