package com.solvario.makeup.api

import cn.basic.core.api.ApiException
import cn.basic.core.api.Failure
import cn.basic.core.api.Results
import cn.basic.core.api.Success
import com.solvario.makeup.model.BaseResponse
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Runs API calls and turns their outcome into Results, so callers never see a thrown exception.
 * The entry points are inline so that callers can hand on their own inline (crossinline) lambdas.
 */
object ApiLauncher {

    /** Code of a failure the server reported in the body (the body carries no code). */
    private const val SERVER_FAILURE = 0

    /** Code of a failure with no HTTP status (no network, unreadable body ...). */
    private const val CALL_FAILURE = -1

    /**
     * Success with the response's data when the server says success, otherwise Failure with the
     * server's message.
     */
    suspend inline fun <T : Any> launch(crossinline call: suspend () -> BaseResponse<T>): Results<T> =
        launchResponse { call() }

    /**
     * Success with the whole response. A BaseResponse that says no success becomes a Failure with
     * the server's message; other response types only fail on exceptions.
     */
    suspend inline fun <T : Any> launchCommon(crossinline call: suspend () -> T): Results<T> =
        launchAny { call() }

    @PublishedApi
    internal suspend fun <T : Any> launchResponse(call: suspend () -> BaseResponse<T>): Results<T> =
        catching {
            val response = call()
            if (response.success) {
                Success(response.data)
            } else {
                Failure(ApiException(SERVER_FAILURE, response.message ?: ""))
            }
        }

    @PublishedApi
    internal suspend fun <T : Any> launchAny(call: suspend () -> T): Results<T> =
        catching {
            val response = call()
            if (response is BaseResponse<*> && !response.success) {
                Failure(ApiException(SERVER_FAILURE, response.message ?: ""))
            } else {
                Success(response)
            }
        }

    private suspend fun <T> catching(block: suspend () -> Results<T>): Results<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            Failure(ApiException(e.code(), e.message()))
        } catch (e: Exception) {
            Failure(ApiException(CALL_FAILURE, e.message ?: e.javaClass.simpleName))
        }
}
