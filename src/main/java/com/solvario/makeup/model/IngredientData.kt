package com.solvario.makeup.model

/**
 * Result of an ingredient search: matching products and matching ingredients.
 */
data class IngredientData(
    val products: ArrayList<Product>? = null,
    val ingredients: ArrayList<ingredientsData>? = null
)
