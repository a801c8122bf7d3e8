package com.solvario.pod.ecommanager.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a filled rectangle drawable with rounded corners.
 */
class DrawableBuilder(private val context: Context) {

    private var radiusDp = 0f
    private var solidColor = 0

    /** Corner radius in dp. */
    fun setRadius(radius: Float): DrawableBuilder {
        radiusDp = radius
        return this
    }

    /** Fill colour as an ARGB int. */
    fun setSolidColor(color: Int): DrawableBuilder {
        solidColor = color
        return this
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radiusDp * context.resources.displayMetrics.density
        setColor(solidColor)
    }
}
