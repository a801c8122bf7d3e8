/*
 * Wraps an SDK interstitial ad, built for an Activity or a Fragment, and forwards its callbacks to
 * three lambdas the caller can replace. The caller calls loadAd. The listener stores the received
 * ad info in onAdReceive, reports readiness through onReady and reports failure through onError.
 * showAd later passes that stored info to the SDK's convenience display helper, and onClosed fires
 * when the user closes the ad.
 */
package com.solvario.makeup.ad

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.basic.core.util.LogUtil

class SuyiInterstitialAd {

  private var ad: ADSuyiInterstitialAd
  /**
   * This runs before either constructor body, so setListener there gets a built listener. The
   * listener reads the on* properties when each callback fires, so assigning them after
   * construction still takes effect.
   */
  private var listener: ADSuyiInterstitialAdListener = defaultListener()
  /**
   * Stays null until onAdReceive runs. showAd passes it as it is, so showing depends on a load
   * having been received first.
   */
  private var interstitialAdInfo: ADSuyiInterstitialAdInfo? = null
  var onError: () -> Unit = {}
  var onReady: (ADSuyiInterstitialAdInfo) -> Unit = {}
  var onClosed: (ADSuyiInterstitialAdInfo) -> Unit = {}

  constructor(activity: Activity) {
    ad = ADSuyiInterstitialAd(activity)
    ad.setListener(listener)
  }

  constructor(fragment: Fragment) {
    ad = ADSuyiInterstitialAd(fragment)
    ad.setListener(listener)
  }

  private fun defaultListener(): ADSuyiInterstitialAdListener {
    return object : ADSuyiInterstitialAdListener {
      override fun onAdExpose(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo) {
        LogUtil.i("onAdExpose 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败...")
      }

      override fun onAdClick(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo) {
        LogUtil.i("onAdClick 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败...")
      }

      override fun onAdClose(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo) {
        LogUtil.i("onAdClose 广告点击关闭回调...")
        onClosed(adSuyiInterstitialAdInfo)
      }

      override fun onAdFailed(adSuyiError: ADSuyiError?) {
        LogUtil.i("onAdFailed $adSuyiError...")
        onError()
      }

      override fun onAdReceive(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo) {
        LogUtil.i("onAdReceive 广告获取成功回调...")
        interstitialAdInfo = adSuyiInterstitialAdInfo
      }

      override fun onAdReady(adSuyiInterstitialAdInfo: ADSuyiInterstitialAdInfo) {
        LogUtil.i("onAdReady 广告准备完毕回调...")
        onReady(adSuyiInterstitialAdInfo)
      }
    }

  }

  fun loadAd(posId: String = "YOUR_INTERSTITIAL_AD_ID") {
    ad.loadAd(posId)
  }

  fun showAd() {
    // Nothing is shown when the SDK ad holds no activity.
    if (ad.activity != null) {
      ADSuyiAdUtil.showInterstitialAdConvenient(ad.activity, interstitialAdInfo)
    }
  }
}
