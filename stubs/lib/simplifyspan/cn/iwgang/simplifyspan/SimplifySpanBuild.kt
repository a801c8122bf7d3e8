// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), which is not served: only the members this
// project calls.
package cn.iwgang.simplifyspan

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

/** Appends plain and styled pieces in order; build() gives the styled text. */
class SimplifySpanBuild {
    private val builder = SpannableStringBuilder()

    fun append(text: String): SimplifySpanBuild = apply { builder.append(text) }

    /** Adds the unit's text in its colour. */
    fun append(unit: SpecialTextUnit): SimplifySpanBuild = apply {
        val start = builder.length
        builder.append(unit.text)
        builder.setSpan(ForegroundColorSpan(unit.textColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Adds the unit's text as a link; its text view then passes taps on to links. */
    fun append(unit: SpecialClickableUnit): SimplifySpanBuild = apply {
        val start = builder.length
        builder.append(unit.text)
        builder.setSpan(unit.span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        unit.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun build(): SpannableStringBuilder = builder
}
