// Stand-in for XPopup (com.lxj.xpopup), which is not served: only the members this project calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/** A dark panel with a spinner and an optional title under it. */
class LoadingPopupView(context: Context) : CenterPopupView(context) {

    private var title: CharSequence? = null
    private var titleView: TextView? = null

    /** Sets the text under the spinner; an empty title hides it. */
    fun setTitle(title: CharSequence?): LoadingPopupView {
        this.title = title
        titleView?.let { applyTitle(it) }
        return this
    }

    private fun applyTitle(view: TextView) {
        view.text = title
        view.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun createImplView(): View {
        val pad = XPopupUtils.dp2px(context, 20f)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = popupInfo.borderRadius
            }
            addView(ProgressBar(context))
            val tv = TextView(context)
            tv.setTextColor(Color.WHITE)
            tv.setPadding(0, pad / 2, 0, 0)
            applyTitle(tv)
            titleView = tv
            addView(tv)
        }
    }
}
