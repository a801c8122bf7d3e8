// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.common

/** A loading indicator a screen can show while it waits. */
interface ILoading {
    fun show()

    fun dismiss()

    fun isShowing(): Boolean

    fun setMessage(message: String)

    fun setCancelable(cancelable: Boolean)

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean)
}
