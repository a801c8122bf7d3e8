/*
 * Shows an SDK splash ad inside a container the caller supplies. Its size comes from the screen
 * metrics, it is set to immersive, and it is loaded by position ID. Both constructors create the
 * SDK ad and capture resources before initParams, which needs those resources for sizing and also
 * attaches the listener. Closing and failing both call adLoadFinalAction, so the caller has one
 * place to continue however the ad ends. Skip and countdown ticks are only logged.
 */
package com.solvario.makeup.ad

import android.app.Activity
import android.content.res.Resources
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import cn.basic.core.util.LogUtil

class SuyiSplashAd {

  private var adSuyiSplashAd: ADSuyiSplashAd
  /**
   * Initialized before the constructor bodies run, so initParams always attaches a built listener.
   */
  private var listener: ADSuyiSplashAdListener = defaultListener()
  private var resources: Resources
  var adLoadFinalAction: () -> Unit = {}

  constructor(activity: Activity, viewGroup: ViewGroup) {
    adSuyiSplashAd = ADSuyiSplashAd(activity, viewGroup)
    resources = activity.resources
    initParams()
  }

  constructor(fragment: Fragment, viewGroup: ViewGroup) {
    adSuyiSplashAd = ADSuyiSplashAd(fragment, viewGroup)
    // A Fragment's resources come from its context, so the fragment must already be attached here.
    resources = fragment.resources
    initParams()
  }

  private fun initParams() {
    val width = resources.displayMetrics.widthPixels
    val height = resources.displayMetrics.heightPixels
    // The ad keeps the full screen width and leaves 136 pixels of height free. For example, a 1080
    // x 2340 screen gives a 1080 x 2204 ad size.
    val extraParams = ADSuyiExtraParams.Builder()
      .adSize(ADSuyiAdSize(width, height - 136))
      .build()
    adSuyiSplashAd.localExtraParams = extraParams
    adSuyiSplashAd.isImmersive = true
    adSuyiSplashAd.setListener(listener)
  }

  fun loadAd(splashID: String = "YOUR_SPLASH_AD_ID") {
    adSuyiSplashAd.loadAd(splashID)
  }

  private fun defaultListener(): ADSuyiSplashAdListener {
    return object : ADSuyiSplashAdListener {
      override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo) {
        LogUtil.i("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
      }

      override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo) {
        LogUtil.i("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
      }

      override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo) {
        LogUtil.i("广告关闭回调，需要在此进行页面跳转")
        adLoadFinalAction()
      }

      /**
       * This does not call adLoadFinalAction. Continuing after the ad depends only on onAdClose or
       * onAdFailed.
       */
      override fun onAdSkip(adSuyiAdInfo: ADSuyiAdInfo) {
        LogUtil.i("广告跳过回调，不一定准确")
      }

      override fun onADTick(countdownSeconds: Long) {
        LogUtil.i("跳过")
      }

      /**
       * This also calls the continuation hook, so the caller moves on even when no ad is shown.
       */
      override fun onAdFailed(adSuyiError: ADSuyiError?) {
        LogUtil.i("广告失败回调，$adSuyiError")
        adLoadFinalAction()
      }

      override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo) {
        LogUtil.i("广告获取成功回调")
      }
    }
  }

}
