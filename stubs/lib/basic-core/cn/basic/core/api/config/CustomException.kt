// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api.config

import cn.basic.core.api.ApiException

/** A failure the app itself raises (e.g. a response that says no success). */
class CustomException(code: Int, message: String?) : ApiException(code, message)
