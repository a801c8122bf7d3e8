/*
 * Saves and loads the config, the search count and the user in LocalCacheUtil under the
 * CommonStorageKey keys. Writes go through the top-level saveObject and delete helpers. A single
 * shared instance is created lazily.
 */
package com.solvario.makeup.cache

import cn.basic.core.util.LocalCacheUtil
import com.solvario.makeup.feature.limit.Config
import com.solvario.makeup.model.User

class CommonStorage {

    fun saveConfig(config: Config) {
        saveObject(CommonStorageKey.config, config)
    }

    fun getConfig(): Config? {
        return LocalCacheUtil[CommonStorageKey.config] as Config?
    }

    fun saveSearchCount() {
        // Reads the stored count and writes back count plus one, so the first call stores 1.
        this.getSearchCount().let {
            saveObject(CommonStorageKey.searchCount, it + 1)
        }
    }

    fun getSearchCount(): Int {
        // Returns 0 when nothing has been saved yet.
        return LocalCacheUtil[CommonStorageKey.searchCount, 0] as Int
    }

    fun saveUser(user: User) {
        saveObject(CommonStorageKey.user, user)
    }

    fun getUser(): User? {
        return LocalCacheUtil[CommonStorageKey.user] as User?
    }

    fun logout() {
        // Removes only the user entry and leaves the config and the search count.
        delete(CommonStorageKey.user)
    }


    companion object {
        val shared: CommonStorage by lazy { CommonStorage() }
    }

}
