// Stand-in for Luban (top.zibin.luban), which is not served: only the members this project calls.
package top.zibin.luban

import java.io.File

/** Told about one compression; every call comes on the main thread. */
interface OnCompressListener {
    fun onStart()

    fun onSuccess(file: File?)

    fun onError(e: Throwable?)
}
