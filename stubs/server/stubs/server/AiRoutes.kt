// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.CRC32

/** The bucket the STS answer names; objects are stored under it by key. */
private const val BUCKET = "makeup-assets"

/** Images smaller than this (as uploaded) hold too little to be recognised. */
private const val MIN_IMAGE_BYTES = 1024

private class AiPart(val name: String, var score: Double, var status: Int)

/** One identify record of a device; the JSON names are the app's (feature/ai/model/AIIdentify.kt). */
private class AiRecord(val id: Int, val deviceId: String, val product: JsonObject, val brandName: String, val public: Boolean) {
    var identifyStatus = 0
    val parts = linkedMapOf<String, AiPart>()

    /** The result once done: fake if a part is fake, genuine if all are, else unrecognised. */
    fun toJson(): Map<String, Any?> {
        val list = parts.values.toList()
        val status = when {
            identifyStatus != 3 -> 0
            list.any { it.status == 2 } -> 2
            list.isNotEmpty() && list.all { it.status == 1 } -> 1
            else -> 3
        }
        return mapOf(
            "id" to id,
            "product_name" to product["name"].asString,
            "product_id" to product["id"].asInt,
            "image_url" to product["image_url"].asString,
            "brand_name" to brandName,
            "model_name" to product["model_name"].asString,
            "score" to if (status == 0 || list.isEmpty()) 0.0 else list.map { it.score }.average(),
            "parts" to list.mapIndexed { i, p ->
                mapOf("id" to id * 100 + i + 1, "identify_id" to id, "part_name" to p.name,
                    "part_score" to p.score, "part_status" to p.status)
            },
            "identify_status" to identifyStatus,
            "status" to status,
            "public" to public
        )
    }
}

private val aiRecords = mutableListOf<AiRecord>()
private var nextAiId = 1
private val objects = mutableMapOf<String, ByteArray>()
private val stsTokens = mutableSetOf<String>()

/**
 * The AI model's answer to a job file: label and score computed from the bytes of the job's
 * uploaded image (1 genuine, 2 fake, 4 not recognised), or an error when the image is missing.
 */
private fun processJob(inited: ByteArray): Map<String, Any> {
    val data = JsonParser.parseString(String(inited)).asJsonObject["data"].asJsonObject
    val url = data["params"].asJsonObject["images"].asJsonArray[0].asString
    val image = objects[url.substringAfter("://").substringAfter('/')]
        ?: return mapOf("success" to false, "error" to mapOf("message" to "图片不存在：$url"))
    val (label, score) = if (image.size < MIN_IMAGE_BYTES) {
        4 to 0.0
    } else {
        val crc = CRC32().apply { update(image) }.value
        val score = 0.5 + crc % 500 / 1000.0
        (if (score >= 0.75) 1 else 2) to score
    }
    return mapOf("success" to true, "type" to data["type"].asString,
        "data" to mapOf("response" to mapOf("data" to mapOf("label" to label, "score" to score))))
}

/** Endpoints of the AI check: identify records, parts, STS, OSS objects, limit file. */
fun StubServer.aiRoutes() {
    val brands = data("ai-products.json").asJsonObject["brands"].asJsonArray.map { it.asJsonObject }
    fun card(brand: JsonObject) =
        mapOf("id" to brand["id"].asInt, "logo" to brand["logo"].asString, "name" to brand["name"].asString)
    fun owned(call: Call): AiRecord? =
        aiRecords.firstOrNull { it.id == call.match.groupValues[2].toInt() && it.deviceId == call.deviceId }
    onUserDeleted { device -> aiRecords.removeAll { it.deviceId == device } }

    on("GET", "files/config\\.json") { json(data("ai-config.json")) }

    on("GET", "api/v1/identify/brand") {
        ok(mapOf(
            "brands" to brands.groupBy { it["first_letter"].asString }.toSortedMap()
                .map { (letter, group) -> mapOf("first_letter" to letter, "brands" to group.map(::card)) },
            "hot_brands" to mapOf("first_letter" to "", "brands" to brands.filter { it["hot"].asBoolean }.map(::card))
        ))
    }

    on("GET", "api/v1/identify/product/(\\d+)") { call ->
        val brand = brands.firstOrNull { it["id"].asString == call.match.groupValues[2] }
            ?: return@on fail("品牌不存在")
        ok(brand["products"].asJsonArray.map { it.asJsonObject.deepCopy().apply { addProperty("brand_name", brand["name"].asString) } })
    }

    on("GET", "api/v1/identify") { call ->
        val mine = aiRecords.filter { it.deviceId == call.deviceId }.reversed()
        ok(mapOf("count" to mine.size, "identifys" to mine.map { it.toJson() }))
    }

    on("POST", "api/v1/identify") { call ->
        if (call.deviceId.isEmpty()) return@on fail("请先登录")
        val productId = call.param("product_id")
        val brand = brands.firstOrNull { b -> b["products"].asJsonArray.any { it.asJsonObject["id"].asString == productId } }
            ?: return@on fail("产品不存在")
        val product = brand["products"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == productId }
        val record = AiRecord(nextAiId++, call.deviceId, product, brand["name"].asString, call.param("public") == "true")
        aiRecords += record
        ok(record.toJson())
    }

    on("GET", "api/v1/identify/(\\d+)") { call -> owned(call)?.let { ok(it.toJson()) } ?: fail("记录不存在") }

    on("PUT", "api/v1/identify/(\\d+)") { call ->
        val record = owned(call) ?: return@on fail("记录不存在")
        record.identifyStatus = call.param("identify_status")?.toIntOrNull() ?: return@on fail("identify_status 无效")
        ok(record.toJson())
    }

    // One score per part name; a second post for the same part replaces the first.
    on("POST", "api/v1/identify/(\\d+)") { call ->
        val record = owned(call) ?: return@on fail("记录不存在")
        val name = call.param("part_name") ?: return@on fail("part_name 无效")
        record.parts[name] = AiPart(name, call.param("part_score")?.toDoubleOrNull() ?: 0.0,
            call.param("part_status")?.toIntOrNull() ?: 0)
        ok(listOf(record.toJson()))
    }

    on("DELETE", "api/v1/identify/(\\d+)") { call ->
        val record = owned(call) ?: return@on fail("记录不存在")
        aiRecords.remove(record)
        ok(record.toJson())
    }

    // Short-lived upload credentials; the object endpoints accept only tokens given out here.
    on("GET", "api/v1/sts") {
        val token = UUID.randomUUID().toString()
        stsTokens += token
        ok(mapOf("AccessKeyId" to "STS.${token.take(8)}", "AccessKeySecret" to UUID.randomUUID().toString(),
            "SecurityToken" to token, "BucketName" to BUCKET))
    }

    // The object API as the OSS SDK calls it, path style: /<bucket>/<key>. Storing a job's
    // "_inited.json" has the model write the job's "_processed.json".
    on("PUT", "$BUCKET/(.+)") { call ->
        if (call.header("x-oss-security-token") !in stsTokens) return@on ossError(403, "AccessDenied")
        val key = URLDecoder.decode(call.match.groupValues[2], "UTF-8")
        objects[key] = call.body
        if (key.endsWith("_inited.json")) {
            objects[key.removeSuffix("_inited.json") + "_processed.json"] = gson.toJson(processJob(call.body)).toByteArray()
        }
        val md5 = MessageDigest.getInstance("MD5").digest(call.body).joinToString("") { "%02X".format(it) }
        MockResponse().setHeader("ETag", "\"$md5\"").setHeader("x-oss-request-id", UUID.randomUUID().toString())
    }

    on("GET", "$BUCKET/(.+)") { call ->
        if (call.header("x-oss-security-token") !in stsTokens) return@on ossError(403, "AccessDenied")
        val data = objects[URLDecoder.decode(call.match.groupValues[2], "UTF-8")] ?: return@on ossError(404, "NoSuchKey")
        MockResponse().setHeader("Content-Type", "application/octet-stream")
            .setHeader("x-oss-request-id", UUID.randomUUID().toString()).setBody(Buffer().write(data))
    }
}

/** An OSS error answer, which the SDK reads as a ServiceException. */
private fun ossError(code: Int, error: String): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/xml").setHeader("x-oss-request-id", UUID.randomUUID().toString())
    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$error</Code><Message>$error</Message></Error>")
