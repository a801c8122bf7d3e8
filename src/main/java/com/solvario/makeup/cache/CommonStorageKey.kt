/*
 * Key strings under which CommonStorage keeps its LocalCacheUtil entries.
 */
package com.solvario.makeup.cache

object CommonStorageKey {
    val config: String = "config"
    val searchCount: String = "searchCount"
    val user: String = "user"
}
