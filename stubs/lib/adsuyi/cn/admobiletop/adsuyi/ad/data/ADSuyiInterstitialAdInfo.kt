// Stand-in for the AdSuyi ad SDK (cn.admobiletop.adsuyi), which is not served: a plain stand-in,
// no ad service. Only the members this project calls.
package cn.admobiletop.adsuyi.ad.data

/** A loaded interstitial ad; none is ever loaded here. */
interface ADSuyiInterstitialAdInfo
