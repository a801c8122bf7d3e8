// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), which is not served: only the members this
// project calls.
package cn.iwgang.simplifyspan.unit

/** A piece of text drawn in [textColor]. */
class SpecialTextUnit(val text: String, val textColor: Int)
