// Stand-in for the app's servers: every host that api/ApiService.kt, LimitManager, AssetsManager
// and PodApiConst name. One in-process HTTP server on 127.0.0.1 with a free port; the app reaches it
// through the `makeup.server` setting that the cn.basic.core stand-in reads (the path is kept, the
// host is replaced). Answers come from the data files in stubs/server/data and from what earlier
// requests stored in memory; each area's endpoints are in a Routes file beside this one.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.logging.Level
import java.util.logging.Logger

/** One request, with its query, form, JSON and multipart values read for the handlers. */
class Call(val request: RecordedRequest, val match: MatchResult) {
    val method: String = request.method ?: ""
    val path: String = request.requestUrl?.encodedPath() ?: ""
    val body: ByteArray = request.body.readByteArray()

    fun header(name: String): String? = request.getHeader(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** Fields of an x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy {
        if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) emptyMap()
        else String(body).split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }

    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { JsonObject() }
    }

    /** Parts of a multipart/form-data body by name: (file name or null, bytes). */
    val parts: Map<String, Pair<String?, ByteArray>> by lazy {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return@lazy emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file to chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    /** A value from the query, the form, the JSON body or a text part, in that order. */
    fun param(name: String): String? = query(name) ?: form[name]
        ?: json.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        ?: parts[name]?.takeIf { it.first == null }?.let { String(it.second, Charsets.UTF_8) }

    /** The device id of the caller: the Authorization token, else the device_id value. */
    val deviceId: String
        get() = header("Authorization")?.removePrefix("Token token=")?.takeIf { it.isNotEmpty() && it != "null" }
            ?: param("device_id") ?: ""
}

object StubServer {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    private val dataDir = File(System.getProperty("stub.data", "stubs/server/data"))
    private class Route(val method: String, val path: Regex, val handler: (Call) -> MockResponse)
    private val routes = mutableListOf<Route>()
    private var server: MockWebServer? = null
    /** Every request served, newest last, for a look at what the app sent. */
    val log = mutableListOf<String>()

    /** Starts the server (once) and points the app at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also { s ->
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            registerAll()
            s.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = serve(request)
            }
            s.start(InetAddress.getByName("127.0.0.1"), 0)
            server = s
        }
        val url = "http://127.0.0.1:${running.port}"
        System.setProperty("makeup.server", url)
        return url
    }

    /** Adds an endpoint: method and a path pattern matched against the end of the request path. */
    fun on(method: String, path: String, handler: (Call) -> MockResponse) {
        routes += Route(method, Regex("(.*/)?$path"), handler)
    }

    private fun registerAll() {
        configRoutes()
        homeRoutes()
        cosmeticRoutes()
        ingredientRoutes()
        aiRoutes()
        accountRoutes()
        newsRoutes()
        shopRoutes()
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath() ?: ""
        synchronized(log) { log += "${request.method} ${request.path}" }
        val route = routes.firstOrNull { it.method == request.method && it.path.matches(path) }
            ?: return MockResponse().setResponseCode(404).setBody("no such endpoint: $path")
        return synchronized(this) {
            runCatching { route.handler(Call(request, route.path.matchEntire(path)!!)) }
                .getOrElse { fail(it.message ?: it.toString()) }
        }
    }

    /** A data file of stubs/server/data, parsed. */
    fun data(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())

    fun json(value: Any?): MockResponse = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(if (value is JsonElement) value.toString() else gson.toJson(value))

    /** The app's envelope: success, message, data. */
    fun ok(data: Any?): MockResponse = json(mapOf("success" to true, "message" to "ok", "data" to data))
    fun fail(message: String): MockResponse = json(mapOf("success" to false, "message" to message, "data" to null))
}
