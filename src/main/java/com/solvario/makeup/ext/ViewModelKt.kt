/*
 * Three suspend helpers run a request lambda through ApiLauncher and route the outcome to
 * callbacks: a Success passes its data to success, a Failure passes its exception to failed, and
 * finaly runs last. A result of neither type calls only finaly. The first two differ only in
 * receiver, while the third uses launchCommon.
 */
package com.solvario.makeup.ext

import androidx.lifecycle.ViewModel
import cn.basic.core.api.ApiException
import cn.basic.core.api.Failure
import cn.basic.core.api.Success
import com.solvario.makeup.api.ApiLauncher
import com.solvario.makeup.model.BaseResponse

/**
 * call is crossinline because it is handed to ApiLauncher.launch, not invoked here; success and
 * failed stay inlined, so a bare return inside them exits the caller and skips finaly.
 */
suspend inline fun <T : Any> ViewModel.sendRequest(crossinline call: suspend () -> BaseResponse<T>,
                                                   success: (T)->Unit,
                                                   failed: (ApiException)->Unit = {},
                                                    finaly: ()->Unit = {}) {
    ApiLauncher.launch(call).also { result ->
        (result as? Success)?.let {
            success(it.data)
        }

        (result as? Failure)?.let {
            failed(it.exception)
        }

        finaly()
    }
}

/**
 * Same flow as the ViewModel version, callable on any receiver.
 */
suspend inline fun <T : Any> Any.sendRequest(crossinline call: suspend () -> BaseResponse<T>,
                                                   success: (T)->Unit,
                                                   failed: (ApiException)->Unit = {},
                                                   finaly: ()->Unit = {}) {
    ApiLauncher.launch(call).also { result ->
        (result as? Success)?.let {
            success(it.data)
        }

        (result as? Failure)?.let {
            failed(it.exception)
        }

        finaly()
    }
}

// Like sendRequest, but success receives the whole BaseResponse instead of only its data
suspend inline fun <T : Any> ViewModel.sendRequestReturnResp(crossinline call: suspend () -> BaseResponse<T>,
                                                             success: (BaseResponse<T>)->Unit,
                                                             failed: (ApiException)->Unit = {},
                                                             finaly: ()->Unit = {}) {
    ApiLauncher.launchCommon(call).also { result ->
        (result as? Success)?.let {
            success(it.data)
        }

        (result as? Failure)?.let {
            failed(it.exception)
        }

        finaly()
    }
}
