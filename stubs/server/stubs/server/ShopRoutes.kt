// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonObject

private const val LINKS_PAGE = 6

/**
 * Endpoints of the shop library: sale-link categories and lists of each bundle id in shop.json.
 * Pages count from 1; an unknown bundle id is a failure.
 */
fun StubServer.shopRoutes() {
    on("GET", "shop_sale_links/categories") { call ->
        val shop = shop(call.query("bundle_id")) ?: return@on fail("unknown bundle_id")
        ok(mapOf("categories" to shop["categories"]))
    }
    on("GET", "shop_sale_links") { call ->
        val shop = shop(call.query("bundle_id")) ?: return@on fail("unknown bundle_id")
        val category = call.query("category_id")
        val page = call.query("page")?.toIntOrNull() ?: 1
        val links = shop.getAsJsonArray("links")
            .filter { category == null || it.asJsonObject["category_id"].asString == category }
            .drop((page - 1) * LINKS_PAGE).take(LINKS_PAGE)
            .map { link -> link.deepCopy().asJsonObject.apply { addProperty("image", imageUrl(get("image").asString)) } }
        ok(mapOf("links" to links))
    }
}

private fun StubServer.shop(bundleId: String?): JsonObject? =
    bundleId?.let { data("shop.json").asJsonObject.getAsJsonObject(it) }
