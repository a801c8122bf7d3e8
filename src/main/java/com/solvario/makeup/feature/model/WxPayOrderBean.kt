/*
 * Holds payment-request fields that Gson fills from the matching JSON keys; every field is
 * nullable and defaults to an empty string when built directly.
 */
package com.solvario.makeup.feature.model

import com.google.gson.annotations.SerializedName

data class WxPayOrderBean(
    @SerializedName("appid")
    val appid: String? = "",
    @SerializedName("noncestr")
    val noncestr: String? = "",
    @SerializedName("package")
    val packageX: String? = "",
    @SerializedName("partnerid")
    val partnerid: String? = "",
    @SerializedName("prepayid")
    val prepayid: String? = "",
    @SerializedName("sign")
    val sign: String? = "",
    @SerializedName("timestamp")
    val timestamp: String? = ""
)
