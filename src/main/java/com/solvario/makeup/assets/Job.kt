/*
 * Describes one processing job and serializes its type and params as JSON bytes.
 */
package com.solvario.makeup.assets

import com.google.gson.Gson

data class Job (
    var uuid: String,
    var type: String,
    var params: Map<String, Any>,
    var needInited: Boolean = true,
    var result: ProcessedResponse? = null,
    var referenceKey: String = ""
) {

    fun toData(): ByteArray {
        // Produces {"data":{"type":…,"oss_domain":…,"params":…}}, leaving out uuid, result and the
        // other fields.
        val map = mapOf<String, Any>(
            "data" to mapOf(
                "type" to  type,
                "oss_domain" to "https://oss.assets.example",
                 "params" to params,
            )
        )
        val json = Gson().toJson(map)
        return json.toByteArray()
    }
}
