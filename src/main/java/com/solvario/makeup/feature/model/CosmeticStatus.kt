/*
 * Lists the cosmetic status filters, each paired with a raw snake_case string value.
 */
package com.solvario.makeup.feature.model

/** 化妆品状态 */
enum class CosmeticStatus(val raw: String) {
    all("all"),
    expired("expired"),              // 已过期
    willExpire("will_expire"),       //即将过期
    inUse("in_use")                  // 使用中
}
