package com.solvario.makeup.model

/**
 * A product with the ingredients it contains.
 */
data class ProductDetailData(
    val id: Int = 0,
    val name: String? = null,
    val image_url: String? = null,
    val ingredients: ArrayList<ingredientsData>? = null
)
