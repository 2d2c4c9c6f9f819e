// Stand-in for PictureSelector's engine interfaces (not served): the picker shows no images; a crop engine writes the crop to destinationUri
package com.luck.picture.lib.engine

import android.net.Uri
import androidx.fragment.app.Fragment

interface ImageEngine

interface CropFileEngine {
    fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int)
}
