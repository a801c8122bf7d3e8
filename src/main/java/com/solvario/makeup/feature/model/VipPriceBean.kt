package com.solvario.makeup.feature.model

/**
 * One membership plan. price is the list price, promo the price paid; isSelect is UI state only.
 */
data class VipPriceBean(
    val id: Int = 0,
    val name: String? = null,
    val price: Double? = null,
    val promo: Double? = null,
    val days: Int = 0,
    var isSelect: Boolean? = false
)
