/*
 * Exposes app settings as properties backed by SpUtil preference stores, mostly the "MakeUpApp"
 * store. Each getter reads one key and falls back twice: once to the key's default when the key is
 * unset, and once to the value after the Elvis operator when SpUtil.get returns null. Each setter
 * writes one key through SpUtil.cache. The two fallbacks differ for some properties.
 */
package com.solvario.makeup.cache

import com.solvario.makeup.util.SpUtil

object AppCache {

    const val SPName = "MakeUpApp"
    const val key_did = "keyDid"
    const val key_lastTime = "lastTime"
    const val key_identifyCount = "identifyCount"
    const val key_identifyLoading = "identifyLoading"
    const val init_time = "initTime"
    const val key_Recommend = "recommend"

    var appDid: String
        get() = SpUtil.get(SPName)?.getString(key_did, "") ?: ""
        set(value) = SpUtil.cache(SPName) {
            putString(key_did, value)
        }

    /**
     * The key is a literal string here rather than one of the constants above.
     */
    var usedDeviceId: Boolean
        get() = SpUtil.get(SPName)?.getBoolean("usedDeviceId", true) ?: true
        set(value) = SpUtil.cache(SPName) {
            putBoolean("usedDeviceId", value)
        }

    var lastTime: Long
        get() = SpUtil.get(SPName)?.getLong(key_lastTime, 0) ?: 0
        set(value) = SpUtil.cache(SPName) {
            putLong(key_lastTime, value)
        }

    var identifyCount: Int
        get() = SpUtil.get(SPName)?.getInt(key_identifyCount, 0) ?: 0
        set(value) = SpUtil.cache(SPName) {
            putInt(key_identifyCount, value)
        }

    var showidentifyLoading: Boolean
        get() = SpUtil.get(SPName)?.getBoolean(key_identifyLoading, true) ?: false
        set(value) = SpUtil.cache(SPName) {
            putBoolean(key_identifyLoading, value)
        }

    private const val KEY_AD_CLOSE = "advclose"

    var advClose: Boolean
        get() = SpUtil.get(SPName)?.getBoolean(KEY_AD_CLOSE, true) ?: false
        set(value) {
            SpUtil.cache(SPName) {
                putBoolean(KEY_AD_CLOSE, value)
            }
        }

    var isRecommend: Boolean
        get() = SpUtil.get(SPName)?.getBoolean(key_Recommend, false) ?: true
        set(value) {
            SpUtil.cache(SPName) {
                putBoolean(key_Recommend, value)
            }
        }

    var initTime: Long
        get() = SpUtil.get()?.getLong(init_time, 0) ?: 0
        set(value) = SpUtil.cache {
            putLong(init_time, value)
        }

}
