/*
 * Top-level helpers that put one value into LocalCacheUtil or remove several keys from it.
 */
@file:JvmName("CommonStorageKt")

package com.solvario.makeup.cache

import cn.basic.core.util.LocalCacheUtil

fun <T> saveObject(key: String, value: T) {
    LocalCacheUtil.put(key, value)
}

fun delete(vararg keys: String) {
    keys.forEach {
        LocalCacheUtil.delete(it)
    }
}
