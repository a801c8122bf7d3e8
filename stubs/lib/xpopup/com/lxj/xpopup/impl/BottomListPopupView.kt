// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

/**
 * A bottom panel listing [data] under an optional title, with a cancel row. Tapping an item calls
 * the listener with its position and text, then dismisses when autoDismiss is on.
 */
class BottomListPopupView(
    context: Context,
    private val title: CharSequence?,
    private val data: Array<String>,
    private val selectListener: OnSelectListener?
) : BottomPopupView(context) {

    override fun createImplView(): View {
        val r = popupInfo.borderRadius
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
        panel.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!title.isNullOrEmpty()) panel.addView(row(title, Color.GRAY))
        data.forEachIndexed { position, text ->
            panel.addView(row(text, Color.BLACK).apply {
                setOnClickListener {
                    selectListener?.onSelect(position, text)
                    if (popupInfo.autoDismiss) dismiss()
                }
            })
        }
        panel.addView(row("取消", Color.GRAY).apply { setOnClickListener { dismiss() } })
        return panel
    }

    private fun row(label: CharSequence, color: Int) = TextView(context).apply {
        text = label
        textSize = 16f
        setTextColor(color)
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            XPopupUtils.dp2px(context, 50f)
        )
    }
}
