// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api.config

import cn.basic.core.CoreKtxProvider
import okhttp3.OkHttpClient

class ApiConfig {
    /** A new OkHttp client carrying CoreKtxProvider's API interceptors. */
    fun configOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        CoreKtxProvider.get().apiInterceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
