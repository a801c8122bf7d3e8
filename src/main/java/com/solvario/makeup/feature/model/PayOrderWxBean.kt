/*
 * Holds payment order fields parsed by Gson. The JSON key package maps to packageX because package
 * is a Kotlin keyword.
 */
package com.solvario.makeup.feature.model

import com.google.gson.annotations.SerializedName

data class PayOrderWxBean(
    val appid: String? = "",
    val nonceStr: String? = "",
    @SerializedName("package")
    val packageX: String? = "",
    val partnerId: String? = "",
    val prepayId: String? = "",
    val sign: String? = "",
    val timeStamp: String? = ""
)
