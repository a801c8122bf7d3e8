/*
 * Exposes a single shared MakeupReq whose service is the ApiService proxy created by ApiClient.
 */
package com.solvario.makeup.api

import cn.basic.core.api.ApiClient

class MakeupReq private constructor() {

    /**
     * Holder is initialized on the first call to get(), so MakeupReq and its service are created
     * once, when first needed.
     */
    private object Holder {
        val instance = MakeupReq()
    }

    companion object {
        fun get(): MakeupReq {
            return Holder.instance
        }
    }

    val service: ApiService = ApiClient.create(ApiService::class.java)


}
