// Stand-in for the AdSuyi ad SDK (cn.admobiletop.adsuyi), which is not served: a plain stand-in,
// no ad service. Only the members this project calls.
package cn.admobiletop.adsuyi.util

import android.app.Activity
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo

object ADSuyiAdUtil {
    /** Shows a loaded interstitial ad; none is ever loaded here, so nothing is shown. */
    fun showInterstitialAdConvenient(activity: Activity?, adInfo: ADSuyiInterstitialAdInfo?) {
    }
}
