package com.solvario.makeup.ad

import com.solvario.makeup.cache.AppCache
import com.solvario.makeup.cache.CommonStorage
import com.solvario.makeup.model.User

object SuyiAdUtil {

    /**
     * Ads show only when the remote config enables them, the user has not switched them off and
     * the user is not a VIP. Without a stored config there are no ads.
     */
    fun isOpenAD(): Boolean {
        val config = CommonStorage.shared.getConfig() ?: return false
        return config.enableAD && !AppCache.advClose && !User.isVIP()
    }
}
