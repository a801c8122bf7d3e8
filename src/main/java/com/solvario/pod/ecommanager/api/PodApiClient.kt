/*
 * Builds one shared Retrofit-backed PodService the first time apiService is read, using the fixed
 * base URL and an OkHttp client from ApiConfig.
 */
package com.solvario.pod.ecommanager.api

import cn.basic.core.api.config.ApiConfig
import cn.basic.core.api.config.NullOrEmptyConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Suppress("MemberVisibilityCanBePrivate")
object PodApiClient {

    val apiService by lazy {
        val retrofit = Retrofit.Builder()
                .baseUrl(PodApiConst.BaseUrl)
                .addConverterFactory(NullOrEmptyConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiConfig().configOkHttp())
                .build()
        retrofit.create(PodService::class.java)
    }

}
