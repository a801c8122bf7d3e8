/*
 * Shows a banner ad from the ADSuyi SDK inside a given container view, for a host Activity or
 * Fragment. Each constructor creates the SDK banner and then calls initBannerAdConfig, which
 * attaches a listener and sets the auto-refresh interval. A later loadAd call requests an ad for a
 * slot id. Ad events only go to LogUtil and are never passed back to the caller.
 */
package com.solvario.makeup.ad

import android.app.Activity
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.admobiletop.adsuyi.ad.ADSuyiBannerAd
import cn.admobiletop.adsuyi.ad.listener.ADSuyiBannerAdListener
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.basic.core.util.LogUtil

class SuyiBannerAd {
    private var bannerAd : ADSuyiBannerAd
    /**
     * The property initializer runs before either constructor body, so this listener is already
     * set when initBannerAdConfig reads it.
     */
    private var listener : ADSuyiBannerAdListener = defaultListener()

    constructor(activity: Activity, viewGroup: ViewGroup){
         bannerAd = ADSuyiBannerAd(activity, viewGroup)
        initBannerAdConfig()
    }

    constructor(fragment: Fragment, viewGroup: ViewGroup){
        bannerAd = ADSuyiBannerAd(fragment, viewGroup)
        initBannerAdConfig()
    }

    private fun initBannerAdConfig(){
        bannerAd?.apply {
            // The qualified this is needed because inside apply a bare listener would refer to the
            // banner's own listener property.
            listener=this@SuyiBannerAd.listener
            setAutoRefreshInterval(30)
        }
    }

    fun loadAd( appID:String = "BANNER_AD_ID_PLACEHOLDER"){
        bannerAd?.loadAd(appID)
    }

    //默认监听
    private fun  defaultListener() = object:ADSuyiBannerAdListener {
        override fun onAdExpose(info: ADSuyiAdInfo?) {
            LogUtil.i(info.toString())
        }

        override fun onAdClick(info: ADSuyiAdInfo?) {
            LogUtil.i("Click: "+info)
        }

        override fun onAdClose(info: ADSuyiAdInfo?) {
            LogUtil.i("onAdClose: "+info)
        }

        override fun onAdFailed(error: ADSuyiError?) {
            LogUtil.i("onAdFailed: "+error)
        }

        override fun onAdReceive(info: ADSuyiAdInfo?) {
            LogUtil.i("onAdReceive: "+info)
        }
    }
}
