// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api

import cn.basic.core.CoreKtxProvider
import cn.basic.core.api.config.ApiConfig
import cn.basic.core.api.config.NullOrEmptyConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit services against CoreKtxProvider's base URL, built on the first [create]. */
object ApiClient {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(CoreKtxProvider.get().baseUrl)
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(ApiConfig().configOkHttp())
            .build()
    }

    fun <T> create(klass: Class<T>): T = retrofit.create(klass)
}
