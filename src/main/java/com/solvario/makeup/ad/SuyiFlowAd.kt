/*
 * Loads native feed ads from the ADSuyi SDK for an Activity or Fragment, and renders the first one
 * into a container when that container is known. Each constructor creates the SDK object, keeps
 * the host's Resources, and calls initParams, which sets size, style and mute options and attaches
 * the listener. loadAd starts the request. When ads arrive, onAdReceive hands the list to onReady
 * and renders list[0] only if renderView was called before the ads arrived. An ad close is passed
 * on to onClose.
 */
package com.solvario.makeup.ad

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdNativeStyle
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeVideoListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.admobiletop.adsuyi.util.ADSuyiDisplayUtil
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil
import cn.basic.core.util.LogUtil

class SuyiFlowAd {
    private val ad : ADSuyiNativeAd
    private var listener : ADSuyiNativeAdListener = defaultListener()
    /**
     * Stays null until renderView is called; while it is null, received ads are reported through
     * onReady but not rendered.
     */
    private var viewGroup:ViewGroup? = null
    private var resources: Resources
    /**
     * Called with every received list, including a null or empty one, before any rendering is
     * attempted.
     */
    var onReady:(list : List<ADSuyiNativeAdInfo?>?)->Unit = {}
    var onClose:(adSuyiNativeAdInfo : ADSuyiNativeAdInfo?)->Unit = {}

    constructor(activity: Activity){
        ad = ADSuyiNativeAd(activity)
        resources = activity.resources
        initParams()
    }

    constructor(fragment: Fragment){
        ad = ADSuyiNativeAd(fragment)
        resources = fragment.resources
        initParams()
    }

    private fun initParams(){
        // The width is the full screen width in pixels and the height is 0.
        val adSize = ADSuyiAdSize(resources.displayMetrics.widthPixels, 0)
        // The media view value is the screen width minus 24 dp in pixels, e.g. 1080 − (24 × 3.0) =
        // 1008 on a 1080 px screen with density 3.0.
        val extraParams = ADSuyiExtraParams.Builder()
            .adSize(adSize)
            .nativeAdMediaViewSize(
                ADSuyiAdSize(
                    resources.displayMetrics.widthPixels -
                            (24 * resources.displayMetrics.density).toInt()
                )
            )
            .nativeStyle(getAdmobileNativeStyle())
            .nativeAdPlayWithMute(true)
            .build()
        ad.setLocalExtraParams(extraParams)
        // Assigned after the extras are set; the listener field is already initialized because
        // property initializers run before the constructor body.
        ad.listener = listener
    }

    fun loadAd(appId: String = "FLOW_AD_ID_PLACEHOLDER"){
        ad.loadAd(appId)
    }

    /**
     * Only stores the container for later ads; ads already received are not rendered by this call.
     */
    fun renderView(viewGroup: ViewGroup){
        this.viewGroup = viewGroup
    }

    /**
     * 创建一个关于原生广告的样式设置对象
     */
    private fun getAdmobileNativeStyle(): ADSuyiAdNativeStyle? {
        // Each side of the style padding is 10 dp, converted to pixels.
        val left: Int = ADSuyiDisplayUtil.dp2px(10)
        val right: Int = ADSuyiDisplayUtil.dp2px(10)
        val top: Int = ADSuyiDisplayUtil.dp2px(10)
        val bottom: Int = ADSuyiDisplayUtil.dp2px(10)
        val adSuyiAdNativeStyle = ADSuyiAdNativeStyle(left, top, right, bottom)
        adSuyiAdNativeStyle.setTitleSize(12)
        adSuyiAdNativeStyle.setDescSize(18)
        return adSuyiAdNativeStyle
    }


    private fun defaultListener() : ADSuyiNativeAdListener = object : ADSuyiNativeAdListener {
        override fun onAdExpose(info: ADSuyiNativeAdInfo?) {
            LogUtil.i("onAdExpose， $info")
        }

        override fun onAdClick(info: ADSuyiNativeAdInfo?) {
            LogUtil.i("onAdClick， $info")
        }

        override fun onAdClose(info: ADSuyiNativeAdInfo?) {
            LogUtil.i("onAdClose， $info")
            onClose(info)
        }

        override fun onAdFailed(error: ADSuyiError?) {
            LogUtil.i("onAdFailed， $error")
        }

        override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {
            LogUtil.i("onRenderFailed， $info")
        }

        override fun onAdReceive(list: List<ADSuyiNativeAdInfo?>?) {
            //获取广告列表
            LogUtil.i("size : ${list?.size}")
            onReady(list)
            //取第一个广告进行渲染，当然你可以遍历整个 list 用于渲染
            if (!list.isNullOrEmpty() && viewGroup != null) {
                render(list[0])
            }
        }
    }

    private fun render(info: ADSuyiNativeAdInfo?) {
        // Ads that are not express ads are skipped without any log entry.
        if (info is ADSuyiNativeExpressAdInfo) {
            //如果当前广告已被释放，直接 return 掉
            if (ADSuyiAdUtil.adInfoIsRelease(info)) {
                return
            }
            //设置视频播放监听
            setVideoListener(info)
            // Exits without adding anything if the container is null.
            val nativeExpressAdView: View = info.getNativeExpressAdView(viewGroup ?: return)
            ADSuyiViewUtil.addAdViewToAdContainer(viewGroup, nativeExpressAdView)
            // The ad is rendered only after its view has been added to the container.
            viewGroup?.let {
                info.render(it)
            }
        }
    }

    private fun setVideoListener(info: ADSuyiNativeAdInfo) {
        //如果当前广告为视频，可以设置相关事件监听，支持按需设置
        if (info.isVideo) {
            info.setVideoListener(object : ADSuyiNativeVideoListener {
                override fun onVideoLoad(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                    //视频已加载完毕
                    LogUtil.i("onVideoLoad.... ")
                }

                override fun onVideoStart(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                    //视频开始播放
                    LogUtil.i("onVideoStart.... ")
                }

                override fun onVideoPause(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                    //视频暂停播放
                    LogUtil.i("onVideoPause.... ")
                }

                override fun onVideoComplete(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                    //视频播放完成
                    LogUtil.i("onVideoComplete.... ")
                }

                override fun onVideoError(
                    adSuyiNativeAdInfo: ADSuyiNativeAdInfo,
                    adSuyiError: ADSuyiError
                ) {
                    //视频播放异常
                    LogUtil.i("onVideoError.... $adSuyiError")
                }
            })
        }
    }

}
