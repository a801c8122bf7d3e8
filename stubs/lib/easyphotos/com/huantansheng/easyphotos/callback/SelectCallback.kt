// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served: only the members
// this project calls.
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

/** Told on the main thread what the user chose, or that they chose nothing. */
abstract class SelectCallback {
    abstract fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)

    abstract fun onCancel()
}
