// Stand-in for MXImagePicker (com.mx.imgpicker), which is not served: only the members this
// project calls.
package com.mx.imgpicker

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.mx.imgpicker.models.MXItem

/**
 * Set-up of the picker. The picker here is the system's own, so it has no thumbnails to load and
 * no screen of its own to style: the loader and the activity callback are accepted and not used.
 */
object MXImagePicker {
    fun setDebug(debug: Boolean) {
    }

    fun registerImageLoader(loader: (item: MXItem, imageView: ImageView) -> Unit) {
    }

    fun registerActivityCallback(callback: (activity: AppCompatActivity) -> Unit) {
    }
}
