// Stand-in for uCrop's UCrop and UCropActivity (com.yalantis.ucrop): the served 2.2.0 is built on
// the old support library and does not run on AndroidX. Only the members this project calls.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Crops [source] into [destination] through [UCropActivity], which answers the given request code. */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f
    private var maxWidth = 0
    private var maxHeight = 0

    /** The crop has no screen here, so no option changes anything. */
    fun withOptions(options: Options): UCrop = this

    fun withAspectRatio(x: Float, y: Float): UCrop {
        ratioX = x
        ratioY = y
        return this
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop {
        maxWidth = width
        maxHeight = height
        return this
    }

    fun start(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_RATIO_X, ratioX)
            .putExtra(EXTRA_RATIO_Y, ratioY)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Settings of the crop screen. */
    class Options {
        fun setHideBottomControls(hide: Boolean) {
        }
    }

    companion object {
        internal const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        internal const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        internal const val EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        internal const val EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        internal const val EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX"
        internal const val EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY"

        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The cropped image's URI from a result intent of [UCropActivity]. */
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
