// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
