// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.XPopupUtils

/**
 * A white panel with a title, a message and cancel/confirm buttons. Cancel always dismisses;
 * confirm calls its listener, then dismisses when autoDismiss is on.
 */
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?
) : CenterPopupView(context) {

    /** Hides the cancel button; set before show(). */
    var isHideCancel = false

    override fun createImplView(): View {
        val pad = XPopupUtils.dp2px(context, 20f)
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.setPadding(pad, pad, pad, pad / 2)
        panel.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = popupInfo.borderRadius
        }
        if (!title.isNullOrEmpty()) {
            panel.addView(TextView(context).apply {
                text = title
                textSize = 18f
                setTextColor(Color.BLACK)
                setTypeface(typeface, Typeface.BOLD)
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, pad / 2)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // The message view is added even when the message is null or empty, unlike XPopup's
        // ConfirmPopupView, which hides its content view when there is no content.
        panel.addView(TextView(context).apply {
            text = message
            textSize = 15f
            setTextColor(0xFF333333.toInt())
        })
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        buttons.setPadding(0, pad / 2, 0, 0)
        if (!isHideCancel) {
            buttons.addView(button(if (cancelText.isNullOrEmpty()) "取消" else cancelText, Color.GRAY, pad) {
                cancelListener?.onCancel()
                dismiss()
            })
        }
        buttons.addView(button(if (confirmText.isNullOrEmpty()) "确定" else confirmText, 0xFF2196F3.toInt(), pad) {
            confirmListener?.onConfirm()
            if (popupInfo.autoDismiss) dismiss()
        })
        panel.addView(buttons, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return panel
    }

    private fun button(label: CharSequence, color: Int, pad: Int, onClick: () -> Unit) =
        TextView(context).apply {
            text = label
            textSize = 15f
            setTextColor(color)
            setPadding(pad, pad / 2, 0, pad / 2)
            setOnClickListener { onClick() }
        }
}
