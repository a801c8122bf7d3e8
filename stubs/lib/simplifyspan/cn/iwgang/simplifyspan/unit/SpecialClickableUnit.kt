// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), which is not served: only the members this
// project calls.
package cn.iwgang.simplifyspan.unit

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Called with the text view and the span when the unit's text is tapped. */
fun interface OnClickableSpanListener {
    fun onClick(tv: TextView, clickableSpan: ClickableSpan)
}

/** A tappable piece of text shown in [textView], drawn in [normalTextColor] without underline. */
class SpecialClickableUnit(val textView: TextView, private val listener: OnClickableSpanListener) {
    var text: String = ""
    var normalTextColor: Int = 0

    internal val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(textView, this)
        }

        override fun updateDrawState(ds: TextPaint) {
            if (normalTextColor != 0) ds.color = normalTextColor
            ds.isUnderlineText = false
        }
    }
}
