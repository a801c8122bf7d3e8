// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.util

import android.content.Context
import android.content.SharedPreferences
import cn.basic.core.CoreKtxProvider
import com.google.gson.Gson

/**
 * Objects kept across app restarts: each value is stored as its class name and its Gson JSON in
 * SharedPreferences, and rebuilt from them on read.
 */
object LocalCacheUtil {
    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        CoreKtxProvider.get().context.getSharedPreferences("local_cache", Context.MODE_PRIVATE)

    /** Stores [value] under [key]; null removes the key. */
    fun put(key: String, value: Any?) {
        if (value == null) {
            delete(key)
            return
        }
        prefs().edit().putString(key, value.javaClass.name + "\n" + gson.toJson(value)).apply()
    }

    /** The value stored under [key], or null. */
    operator fun get(key: String): Any? {
        val stored = prefs().getString(key, null) ?: return null
        val klass = Class.forName(stored.substringBefore('\n'))
        return gson.fromJson(stored.substringAfter('\n'), klass)
    }

    operator fun get(key: String, default: Any): Any = get(key) ?: default

    fun delete(key: String) {
        prefs().edit().remove(key).apply()
    }
}
