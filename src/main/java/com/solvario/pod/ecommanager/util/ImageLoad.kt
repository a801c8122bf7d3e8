package com.solvario.pod.ecommanager.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads url into this view with Glide, centre-cropped; borderWidth (px) rounds the corners.
 * Does nothing on a null view (findViewById results).
 */
fun ImageView?.load(url: String?, borderWidth: Int = 0) {
    this ?: return
    val request = Glide.with(this).load(url)
    if (borderWidth > 0) {
        request.transform(CenterCrop(), RoundedCorners(borderWidth)).into(this)
    } else {
        request.centerCrop().into(this)
    }
}
