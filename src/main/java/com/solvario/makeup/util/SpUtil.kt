package com.solvario.makeup.util

import android.content.Context
import android.content.SharedPreferences
import com.solvario.makeup.App

/**
 * SharedPreferences by file name; without a name the app's default file is used.
 */
object SpUtil {

    private const val DEFAULT_NAME = "makeup_sp"

    /** The named preferences, or null before the application has started. */
    fun get(name: String = DEFAULT_NAME): SharedPreferences? {
        val context = try {
            App.mContext
        } catch (e: UninitializedPropertyAccessException) {
            return null
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** Runs block on an editor of the named preferences and applies it. */
    fun cache(name: String = DEFAULT_NAME, block: SharedPreferences.Editor.() -> Unit) {
        val editor = get(name)?.edit() ?: return
        editor.block()
        editor.apply()
    }

    /** Removes every value of the named preferences. */
    fun clear(name: String = DEFAULT_NAME) {
        get(name)?.edit()?.clear()?.apply()
    }
}
