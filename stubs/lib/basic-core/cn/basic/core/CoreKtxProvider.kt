// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core

import android.app.Application
import android.content.Context
import cn.basic.core.api.config.ServerInterceptor
import okhttp3.Interceptor

/**
 * What the library's clients share: the application context, the API base URL and the
 * interceptors every OkHttp client of the app adds. Set once by [init] from Application.onCreate.
 */
class CoreKtxProvider private constructor(val context: Context, val baseUrl: String) {

    /** Always holds the [ServerInterceptor], which sends requests to `makeup.server` when set. */
    val apiInterceptors: List<Interceptor> = listOf(ServerInterceptor())

    companion object {
        private var instance: CoreKtxProvider? = null

        fun init(application: Application, baseUrl: String) {
            instance = CoreKtxProvider(application, baseUrl)
        }

        fun get(): CoreKtxProvider =
            instance ?: throw IllegalStateException("CoreKtxProvider.init was not called")
    }
}
