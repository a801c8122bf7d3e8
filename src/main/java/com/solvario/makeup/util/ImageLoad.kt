/*
 * Lets any ImageView load a URL string, Bitmap, Drawable, Uri or File with one call through the
 * generated GlideApp API. Each overload only builds the source request and passes it to loadBuild.
 * loadBuild then applies disk caching, optional placeholder and error drawables, a crop or
 * rounding transform, and a cross-fade before targeting the view. For the resource ids and the
 * corner radius, zero means the option is not set.
 */
package com.solvario.makeup.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solvario.makeup.GlideApp
import com.solvario.makeup.GlideRequest

import java.io.File

/**
 *  @Description  Glide加载
 */
fun ImageView.load(
    url: String?,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    // A null url goes to Glide unchanged; Glide then shows the error drawable if one is set,
    // otherwise the placeholder.
    val glideRequest = GlideApp.with(this)
        .load(url)

    loadBuild(
        glideRequest,
        this,
        placeHolder,
        error,
        roundCorner,
        isCircle,
        isCenterCrop
    )
}

fun ImageView.load(
    bitmap: Bitmap?,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    val glideRequest = GlideApp.with(this)
        .load(bitmap)

    loadBuild(
        glideRequest,
        this,
        placeHolder,
        error,
        roundCorner,
        isCircle,
        isCenterCrop
    )
}

fun ImageView.load(
    drawable: Drawable?,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    val glideRequest = GlideApp.with(this)
        .load(drawable)

    loadBuild(
        glideRequest,
        this,
        placeHolder,
        error,
        roundCorner,
        isCircle,
        isCenterCrop
    )
}

fun ImageView.load(
    uri: Uri?,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    val glideRequest = GlideApp.with(this)
        .load(uri)

    loadBuild(
        glideRequest,
        this,
        placeHolder,
        error,
        roundCorner,
        isCircle,
        isCenterCrop
    )
}

fun ImageView.load(
    file: File?,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    val glideRequest = GlideApp.with(this)
        .load(file)

    loadBuild(
        glideRequest,
        this,
        placeHolder,
        error,
        roundCorner,
        isCircle,
        isCenterCrop
    )
}


/**
 * isCircle takes priority over roundCorner. For example, isCircle=true with roundCorner=8 gives
 * CenterCrop then CircleCrop, while roundCorner=8 alone gives CenterCrop then RoundedCorners(8).
 * With neither set and isCenterCrop=false, no transform is applied.
 */
fun loadBuild(
    inGlide: GlideRequest<Drawable>,
    imageView: ImageView,
    placeHolder: Int = 0,
    error: Int = 0,
    roundCorner: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = true
) {
    // DiskCacheStrategy.ALL keeps both the original data and the transformed result in the disk
    // cache.
    var glideRequest = inGlide.diskCacheStrategy(DiskCacheStrategy.ALL)
    if (placeHolder != 0) {
        glideRequest = glideRequest.placeholder(placeHolder)
    }
    if (error != 0) {
        glideRequest = glideRequest.error(error)
    }

    if (isCircle) {
        if (isCenterCrop) {
            glideRequest = glideRequest.transform(CenterCrop(), CircleCrop())
        } else {
            glideRequest = glideRequest.transform(CircleCrop())
        }
    } else {
        if (roundCorner != 0) {
            if (isCenterCrop) {
                // Transforms run in the order given, so the corners are rounded on the already
                // cropped bitmap and keep their radius at its edges.
                glideRequest = glideRequest.transform(CenterCrop(), RoundedCorners(
                    roundCorner))
            } else {
                glideRequest = glideRequest.transform(
                    RoundedCorners(roundCorner))
            }
        } else {
            if (isCenterCrop) {
                glideRequest = glideRequest.centerCrop()
            }
        }
    }

    // The cross-fade runs from the placeholder to the loaded image, and into() cancels any earlier
    // request on the same view.
    glideRequest
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
}
