/*
 * Shows one native ad from the ADSuyi SDK as a header row of an indexable list. The constructor
 * wraps the single ad in a list for the base header adapter. Creating a holder inflates a layout
 * with a FrameLayout, and binding passes the ad and that container to render, which attaches the
 * SDK's express view and renders into it. Removing the ad releases it before the base class drops
 * it.
 */
package com.solvario.makeup.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeVideoListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil
import cn.basic.core.util.LogUtil

import com.solvario.makeup.R

import me.yokeyword.indexablerv.IndexableHeaderAdapter

/**
 * 品牌商品 · 顶部广告 Banner（头部）
 */
class BrandAdHeaderAdapter(
    val context: Context,
    data: ADSuyiNativeAdInfo,
) : IndexableHeaderAdapter<ADSuyiNativeAdInfo>(
    null,
    null,
    arrayListOf(data),
) {

    /**
     * Always type 0, since this header holds one kind of item.
     */
    override fun getItemViewType(): Int = 0

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.head_brand_ad, parent, false)
        return HeaderVH(view)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        info: ADSuyiNativeAdInfo?
    ) {
        // Binding does nothing if the holder is another class or the layout has no headContainer
        // view.
        val vh = holder as? HeaderVH ?: return
        val container = vh.framelayout ?: return
        if (info != null) {
            render(info, container)
        }
    }

    /**
     * A null item skips release but is still passed to the base removal.
     */
    override fun removeData(data: ADSuyiNativeAdInfo?) {
        data?.release()
        super.removeData(data)
    }

    // Only template (express) ads that have not been released are rendered.
    private fun render(info: ADSuyiNativeAdInfo, parent: ViewGroup) {
        if (info !is ADSuyiNativeExpressAdInfo) {
            return
        }
        if (ADSuyiAdUtil.adInfoIsRelease(info)) {
            return
        }

        // The listener is attached before the view is created and rendered, so video events from
        // this render reach it; non-video ads get no listener.
        setVideoListener(info)
        val adView: View = info.getNativeExpressAdView(parent)
        ADSuyiViewUtil.addAdViewToAdContainer(parent, adView)
        // render gets the container, not adView.
        info.render(parent)
    }

    private fun setVideoListener(nativeAdInfo: ADSuyiNativeAdInfo) {
        if (!nativeAdInfo.isVideo()) return
        nativeAdInfo.setVideoListener(object : ADSuyiNativeVideoListener {
            override fun onVideoLoad(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                LogUtil.i("onVideoLoad.... ")
            }

            override fun onVideoStart(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                LogUtil.i("onVideoStart.... ")
            }

            override fun onVideoPause(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                LogUtil.i("onVideoPause.... ")
            }

            override fun onVideoComplete(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                LogUtil.i("onVideoComplete.... ")
            }

            override fun onVideoError(adSuyiNativeAdInfo: ADSuyiNativeAdInfo, error: ADSuyiError) {
                LogUtil.i("onVideoError.... $error")
            }
        })
    }

    private class HeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: View? = null
        /**
         * Nullable because findViewById returns null when the inflated layout lacks headContainer.
         */
        var framelayout: FrameLayout? = itemView.findViewById(R.id.headContainer)
    }
}
