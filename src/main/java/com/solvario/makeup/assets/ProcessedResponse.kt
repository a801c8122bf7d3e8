/*
 * Models a processing result and parses it from a JSON stream with Gson. Failures are recorded in
 * the error field instead of being thrown.
 */
package com.solvario.makeup.assets

import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader

class ProcessedResponse(
    val success: Boolean = false,
    var error: AssetError? = null,
    var type: String = "",
    var imageUrl: String = "",
    var imageUrls: ArrayList<String> = arrayListOf(),
    var originalImageUrls: ArrayList<String> = arrayListOf(),
    var data: Map<String, Any> = emptyMap(),
    var aiPositions: ArrayList<ArrayList<Float>> = arrayListOf(),
) {
    companion object {
        fun parseResponse(data: InputStream?): ProcessedResponse {

            var resp = ProcessedResponse()

            when (data) {
                // A null stream yields a default response with success false and an error set.
                null -> resp.error = AssetError("Response data is nil")
                else -> try {
                    resp = Gson().fromJson(InputStreamReader(data), ProcessedResponse::class.java)
                } catch (e: Exception) {
                    // A parse failure keeps the default instance, so success stays false.
                    resp.error = AssetError("Parse json error")
                }
            }

            return resp
        }
    }
}
