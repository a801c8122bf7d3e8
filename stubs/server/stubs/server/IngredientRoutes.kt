// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.File

/**
 * Endpoints of the ingredients search and details, answered from the products and ingredients of
 * data/ingredients.json: the search matches the keyword in their names, the details go by id.
 */
fun StubServer.ingredientRoutes() {
    val set = data("ingredients.json").asJsonObject
    val products = set.getAsJsonArray("products").map { it.asJsonObject }
    val ingredients = set.getAsJsonArray("ingredients").map { it.asJsonObject }
    fun id(call: Call) = call.match.groupValues[2].toInt()
    fun product(p: JsonObject) = mapOf(
        "id" to p["id"].asInt,
        "name" to p["name"].asString,
        "image_url" to "${System.getProperty("makeup.server")}/ingredients/images/${p["image"].asString}"
    )

    on("GET", "ingredients/search") { call ->
        val key = call.query("key")?.trim().orEmpty()
        fun hit(o: JsonObject) = key.isNotEmpty() && o["name"].asString.contains(key, ignoreCase = true)
        val foundProducts = products.filter(::hit).map(::product)
        val foundIngredients = ingredients.filter(::hit)
        if (foundProducts.isEmpty() && foundIngredients.isEmpty()) fail("没有找到相关结果")
        else ok(mapOf("products" to foundProducts, "ingredients" to foundIngredients))
    }
    on("GET", "ingredients/products/(\\d+)") { call ->
        val p = products.firstOrNull { it["id"].asInt == id(call) } ?: return@on fail("产品不存在")
        val contained = p["ingredients"].asJsonArray.map { i -> ingredients.first { it["id"].asInt == i.asInt } }
        ok(product(p) + ("ingredients" to contained))
    }
    on("GET", "ingredients/(\\d+)") { call ->
        ingredients.firstOrNull { it["id"].asInt == id(call) }?.let { ok(it) } ?: fail("成分不存在")
    }
    on("GET", "ingredients/images/([\\w.-]+)") { call ->
        val file = File(System.getProperty("stub.data", "stubs/server/data"), call.match.groupValues[2])
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(file.readBytes()))
    }
}
