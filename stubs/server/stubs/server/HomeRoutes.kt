// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonObject
import org.joda.time.LocalDate

/**
 * Endpoints of the Home tab: brands, top brands, batch-code check. home_brands.json holds the
 * brands under their first letters; `top` ranks the top brands; a brand's `code_rule` is a pattern
 * for the whole code whose named groups give the production date (y year, m month, d day, j day of
 * the year), and `shelf_months` its shelf life.
 */
fun StubServer.homeRoutes() {
    val groups = data("home_brands.json").asJsonArray.map { it.asJsonObject }
    val brands = groups.flatMap { group -> group.getAsJsonArray("brands").map { it.asJsonObject } }
    fun card(brand: JsonObject) =
        mapOf("id" to brand["id"].asInt, "logo" to brand["logo"].asString, "name" to brand["name"].asString)

    on("GET", "czsq/brands") {
        ok(groups.map { group ->
            mapOf("first_letter" to group["first_letter"].asString,
                "brands" to group.getAsJsonArray("brands").map { card(it.asJsonObject) })
        })
    }

    on("GET", "czsq/top_brands") {
        ok(mapOf("brands" to brands.filter { it.has("top") }.sortedBy { it["top"].asInt }.map(::card)))
    }

    on("POST", "czsq/check_batch_code") { call ->
        val brand = brands.firstOrNull { it["id"].asString == call.param("brand_id") }
            ?: return@on fail("unknown brand")
        val code = call.param("code")?.trim()?.uppercase() ?: ""
        val made = productionDate(brand["code_rule"].asString, code)
            ?: return@on fail("the batch code cannot be read for this brand")
        val months = brand["shelf_months"].asInt
        ok(mapOf(
            "brand_id" to brand["id"].asInt,
            "batch_code" to code,
            "manufacture_date" to made.toString(),
            "manufacture_info" to "",
            "shelf_date" to made.plusMonths(months).toString(),
            "shelf_month_count" to months
        ))
    }
}

/** The production date that [rule] reads from [code], or null when it cannot read one. */
private fun productionDate(rule: String, code: String): LocalDate? {
    val match = Regex(rule).matchEntire(code) ?: return null
    fun group(name: String): Int? = runCatching { match.groups[name]?.value?.toInt() }.getOrNull()
    val year = group("y")?.let { if (it < 100) 2000 + it else it } ?: return null
    return runCatching {
        group("j")?.let { LocalDate(year, 1, 1).withDayOfYear(it) }
            ?: LocalDate(year, group("m") ?: 1, group("d") ?: 1)
    }.getOrNull()
}
