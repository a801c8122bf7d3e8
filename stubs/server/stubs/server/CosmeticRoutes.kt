// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** One stored cosmetic record; the JSON names are the app's (feature/model/Cosmetic.kt). */
private class CosmeticRecord(val id: Int, val deviceId: String) {
    val fields = linkedMapOf<String, Any?>()
    var image: ByteArray? = null
}

private val records = mutableListOf<CosmeticRecord>()
private val customBrands = linkedMapOf<String, Int>()
private var nextRecordId = 1
private var nextBrandId = 90001

/** Days a record still has before it counts as "will expire". */
private const val WILL_EXPIRE_DAYS = 30

private fun String?.toDate(): LocalDate? = this?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it.take(10)) }

/** The day the record runs out: its expiry date, or the end of its opened shelf life if earlier. */
private fun CosmeticRecord.dueDate(): LocalDate? {
    val expire = fields["expire_date"]?.toString().toDate()
    val opened = fields["open_date"]?.toString().toDate()
        ?.takeIf { fields["is_open"] == true }
        ?.plusMonths((fields["shelf_month_count"] as? Int ?: 0).toLong())
    return listOfNotNull(expire, opened).minOrNull()
}

private fun CosmeticRecord.remainDays(): Int =
    dueDate()?.let { ChronoUnit.DAYS.between(LocalDate.now(), it).toInt() } ?: 0

private fun CosmeticRecord.state(): String {
    val days = remainDays()
    return when {
        days < 0 -> "expired"
        days <= WILL_EXPIRE_DAYS -> "will_expire"
        else -> "in_use"
    }
}

private fun CosmeticRecord.toJson(call: Call): Map<String, Any?> = LinkedHashMap(fields).apply {
    put("id", id)
    put("state", state())
    put("remain_days", remainDays())
    put("image", if (image == null) "" else call.request.requestUrl!!.newBuilder()
        .encodedPath("/czsq/cosmetic_images/$id.jpg").query(null).build().toString())
}

/** Copies the form's values onto the record; a new `image` file part replaces the picture. */
private fun CosmeticRecord.fill(call: Call) {
    val text = { name: String -> call.param(name) }
    text("name")?.let { fields["brand_name"] = it }
    text("brand_id")?.let { fields["brand_id"] = it.toIntOrNull() ?: 0 }
    fields["brand_logo"] = brandLogo(fields["brand_id"] as? Int ?: 0)
    for (name in listOf("product_name", "batch_code", "manufacture_date", "open_date", "expire_date",
        "notice_time", "notice_before_days_count")) {
        text(name)?.let { fields[name] = it }
    }
    text("is_open")?.let { fields["is_open"] = it == "true" }
    text("shelf_month_count")?.let { fields["shelf_month_count"] = it.toIntOrNull() ?: 0 }
    call.parts["image"]?.takeIf { it.first != null }?.let { image = it.second }
}

/** The logo of a listed brand (the Home tab's brand list), empty for custom brands. */
private fun brandLogo(brandId: Int): String = runCatching {
    StubServer.data("home_brands.json").asJsonArray
        .flatMap { it.asJsonObject.getAsJsonArray("brands") }
        .map { it.asJsonObject }
        .firstOrNull { it.get("id").asInt == brandId }?.get("logo")?.asString
}.getOrNull() ?: ""

private fun saved(message: String, record: CosmeticRecord, call: Call): MockResponse =
    StubServer.json(mapOf("success" to true, "message" to message, "data" to mapOf("record" to record.toJson(call))))

/** Endpoints of my cosmetics: records per device, custom brands. */
fun StubServer.cosmeticRoutes() {
    on("GET", "czsq/cosmetic_records") { call ->
        val state = call.query("state")
        val mine = records.filter { it.deviceId == call.deviceId }
            .filter { state.isNullOrEmpty() || it.state() == state }
        val sorted = when (call.query("scope")) {
            "create_desc" -> mine.sortedByDescending { it.id }
            "expire_asc" -> mine.sortedBy { it.fields["expire_date"].toString() }
            "expire_desc" -> mine.sortedByDescending { it.fields["expire_date"].toString() }
            else -> mine.sortedBy { it.id }
        }
        ok(mapOf("records" to sorted.map { it.toJson(call) }))
    }

    on("POST", "czsq/v2_cosmetic_records") { call ->
        if (call.deviceId.isEmpty()) return@on fail("缺少设备号")
        if (call.param("expire_date").isNullOrEmpty()) return@on fail("请选择到期日期")
        val record = CosmeticRecord(nextRecordId++, call.deviceId)
        record.fill(call)
        records += record
        saved("添加成功", record, call)
    }

    on("POST", "czsq/v2_cosmetic_records/(\\d+)") { call ->
        val id = call.match.groupValues[2].toInt()
        val record = records.firstOrNull { it.id == id && it.deviceId == call.deviceId }
            ?: return@on fail("记录不存在")
        record.fill(call)
        saved("修改成功", record, call)
    }

    on("DELETE", "czsq/cosmetic_records/(\\d+)") { call ->
        val id = call.match.groupValues[2].toInt()
        if (!records.removeIf { it.id == id && it.deviceId == call.deviceId }) return@on fail("记录不存在")
        ok("删除成功")
    }

    on("GET", "czsq/cosmetic_images/(\\d+)\\.jpg") { call ->
        val image = records.firstOrNull { it.id == call.match.groupValues[2].toInt() }?.image
            ?: return@on MockResponse().setResponseCode(404)
        MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(image))
    }

    on("POST", "api/v1/brands") { call ->
        val name = call.param("name").orEmpty()
        if (name.isEmpty()) return@on fail("品牌名称不能为空")
        val id = customBrands.getOrPut(name) { nextBrandId++ }
        ok(mapOf("id" to id, "cn_name" to name, "en_name" to ""))
    }
}
