// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served: only the members
// this project calls.
package com.huantansheng.easyphotos.engine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** Image loader for an album screen; this stand-in opens the system picker instead, which needs none. */
interface ImageEngine {
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)

    fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView)

    fun loadGif(context: Context, gifUri: Uri, imageView: ImageView)

    fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap
}
