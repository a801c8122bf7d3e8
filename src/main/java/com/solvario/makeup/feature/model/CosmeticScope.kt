/*
 * Lists four sort orders by creation or expiry date, each paired with a raw snake_case string.
 */
package com.solvario.makeup.feature.model

enum class CosmeticScope(val raw: String) {
    createDesc("create_desc"),
    createAsc("create_asc"),
    expireDesc("expire_desc"),
    expiredAsc("expire_asc")
}
