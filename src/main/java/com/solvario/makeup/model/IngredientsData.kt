package com.solvario.makeup.model

/**
 * One cosmetic ingredient. safe_level is the safety grade as text ("1" to "10").
 */
data class ingredientsData(
    val id: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val safe_level: String? = null,
    val tags: ArrayList<String> = arrayListOf()
)
