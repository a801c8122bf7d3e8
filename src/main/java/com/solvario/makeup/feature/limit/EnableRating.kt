/*
 * Per-store boolean flags nested under enable_rating in Config, each false unless the JSON sets
 * it.
 */
package com.solvario.makeup.feature.limit

import com.google.gson.annotations.SerializedName

/**
 * The last three fields carry no annotation, so Gson matches them by their Kotlin field names.
 * Every default is false, so an absent enable_rating object leaves all flags off.
 */
data class EnableRating(

    @SerializedName("baidu")
    val baidu: Boolean = false,

    @SerializedName("dev")
    val dev: Boolean = false,

    @SerializedName("google")
    val google: Boolean = false,

    @SerializedName("huawei")
    val huawei: Boolean = false,

    @SerializedName("oppo")
    val oppo: Boolean = false,

    @SerializedName("qihoo360")
    val qihoo360: Boolean = false,

    @SerializedName("vivo")
    val vivo: Boolean = false,

    @SerializedName("xiaomi")
    val xiaomi: Boolean = false,

    @SerializedName("yyb")
    val yyb: Boolean = false,

    val wandoujia : Boolean = false,

    val meizu : Boolean = false,

    val ppzs : Boolean = false
)
