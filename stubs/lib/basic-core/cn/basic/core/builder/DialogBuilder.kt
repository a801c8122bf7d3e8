// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.builder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/** Collects a dialog's options; [build] puts a view in a plain dialog and shows it. */
class DialogBuilder private constructor(private val context: Context) {
    private var cancelableOption = true
    private var touchOutsideCancels = true
    private var gravityOption = Gravity.CENTER
    private var widthRatio = 0f
    private var heightPx = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setCancelable(cancelable: Boolean) = apply { cancelableOption = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { touchOutsideCancels = cancel }

    fun setGravity(gravity: Int) = apply { gravityOption = gravity }

    /** Width as a share of the screen width; 0 or less wraps the content. */
    fun setWidth(ratio: Float) = apply { widthRatio = ratio }

    /** Height in pixels. */
    fun setHeight(height: Int) = apply { heightPx = height }

    fun build(view: View): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelableOption)
        dialog.setCanceledOnTouchOutside(touchOutsideCancels)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(gravityOption)
            val width = if (widthRatio > 0f) {
                (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setLayout(width, heightPx)
        }
        dialog.show()
        return dialog
    }

    companion object {
        fun get(context: Context): DialogBuilder = DialogBuilder(context)
    }
}
