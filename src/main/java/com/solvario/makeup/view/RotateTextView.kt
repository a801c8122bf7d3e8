/*
 * Draws a TextView's content tilted by a fixed angle around a fixed pivot, while its layout size
 * stays unrotated.
 */
package com.solvario.makeup.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

class RotateTextView : TextView {
    private val mRotateDegrees = -9f

    // Rotation pivot, given in dp and scaled to px in the constructors
    private var dx = 23.333334f
    /**
     * 13 / 1.5 ≈ 8.67 dp; at density 3 this becomes 26 px.
     */
    private var dy = 13f / 1.5f

    constructor(context: Context) : super(context) {
        dx *= context.resources.displayMetrics.density
        dy *= context.resources.displayMetrics.density
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dx *= context.resources.displayMetrics.density
        dy *= context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // A negative angle turns the canvas counter-clockwise. Rotating before super.onDraw draws
        // the text in the tilted frame.
        canvas.rotate(mRotateDegrees, dx, dy)
        super.onDraw(canvas)
    }
}
