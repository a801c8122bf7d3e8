package com.solvario.makeup.util

import com.solvario.makeup.App
import com.umeng.analytics.MobclickAgent

object Tracker {

    /**
     * Sends event title (the page) with its action key, the optional label value and any extra
     * attributes in map; null extra values are left out.
     */
    fun trackEvent(title: String, key: String, value: String? = null, map: Map<String, Any?>? = null) {
        val attributes = HashMap<String, Any>()
        attributes["action"] = key
        value?.let { attributes["label"] = it }
        map?.forEach { (name, attribute) ->
            attribute?.let { attributes[name] = it }
        }
        MobclickAgent.onEventObject(App.mContext, title, attributes)
    }
}
