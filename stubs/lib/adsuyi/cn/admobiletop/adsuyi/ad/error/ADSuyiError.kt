// Stand-in for the AdSuyi ad SDK (cn.admobiletop.adsuyi), which is not served: a plain stand-in,
// no ad service. Only the members this project calls.
package cn.admobiletop.adsuyi.ad.error

/** Why no ad came. */
class ADSuyiError(val code: Int, val error: String) {
    override fun toString(): String = "ADSuyiError(code=$code, error=$error)"
}
