/*
 * Holds a remote configuration that Gson maps from JSON using the snake_case keys named in each
 * annotation.
 */
package com.solvario.makeup.feature.limit

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves any
 * absent key at its default here.
 */
data class Config(

    @SerializedName("enable_rating")
    val enableRating: EnableRating = EnableRating(),

    @SerializedName("free_use")
    val freeUse: Int = 0,

    @SerializedName("free_use_count")
    val freeUseCount: String = "",

    @SerializedName("enable_ad")
    val enableAD: Boolean = true,

    @SerializedName("keywords")
    val keywords: String = "",

    @SerializedName("enable_purchase")
    val enablePurchase: Boolean = true,

    @SerializedName("purchase_button_text")
    val purchaseButtonText: String = "",

    )
