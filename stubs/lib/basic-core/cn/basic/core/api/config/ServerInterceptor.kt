// Stand-in for the unserved cn.basic.core library: the interceptor behind CoreKtxProvider's
// apiInterceptors.
package cn.basic.core.api.config

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property `makeup.server` holds a URL (e.g. `http://127.0.0.1:41234`), sends
 * each request there instead, keeping its path and query; otherwise leaves it alone. The property
 * is read per request, so it may be set after the clients are built.
 */
internal class ServerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty("makeup.server")?.let { HttpUrl.parse(it.trim()) }
            ?: return chain.proceed(request)
        val url = request.url().newBuilder()
            .scheme(server.scheme())
            .host(server.host())
            .port(server.port())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
