// Stand-in for the AdSuyi ad SDK (cn.admobiletop.adsuyi), which is not served: a plain stand-in,
// no ad service. Only the members this project calls.
package cn.admobiletop.adsuyi.ad.listener

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError

/** Told about an interstitial ad on the main thread; here only [onAdFailed] is ever called. */
interface ADSuyiInterstitialAdListener {
    fun onAdReceive(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo)

    fun onAdReady(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo)

    fun onAdExpose(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo)

    fun onAdClick(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo)

    fun onAdClose(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo)

    fun onAdFailed(adSuyiError: ADSuyiError?)
}
