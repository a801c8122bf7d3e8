/*
 * Builds a single lazily created Retrofit instance against the CoreKtxProvider base URL and hands
 * out API proxies from it. The first create call triggers the build. That build installs the
 * provider's interceptors on an OkHttp client with a three-second connect timeout.
 */
package com.solvario.makeup.assets

import cn.basic.core.CoreKtxProvider
import cn.basic.core.api.config.NullOrEmptyConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object AssetsClient {
    /**
     * This is built on first access, so CoreKtxProvider must be ready before create is first
     * called.
     */
    private val mRetrofit by lazy {
        return@lazy Retrofit
            .Builder()
            .baseUrl(CoreKtxProvider.get().baseUrl)
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(configOkHttp())
            .build()
    }

    fun <T> create(klass: Class<T>): T = mRetrofit.create(klass)

    private fun configOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.apply {
            // Interceptors are added in list order, and map is used only for its side effect.
            CoreKtxProvider.get().apiInterceptors
                .map { this.addInterceptor(it) }
            connectTimeout(3, TimeUnit.SECONDS)
        }
        return builder.build()
    }

}
