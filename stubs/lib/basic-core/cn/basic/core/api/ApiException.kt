// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api

/** A failed API call: an HTTP or server code and its message. */
open class ApiException(val code: Int, override val message: String?) : Exception(message)
