// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

/** The remote config file that LimitManager.getConfig reads (files/makeup-android.json). */
fun StubServer.configRoutes() {
    on("GET", "files/makeup-android\\.json") { json(data("config.json")) }
}
