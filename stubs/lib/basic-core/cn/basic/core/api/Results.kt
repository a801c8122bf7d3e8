// Stand-in for the unserved cn.basic.core library: only the members this project calls.
package cn.basic.core.api

import retrofit2.HttpException

/**
 * The outcome of an API call: [Success] with its data or [Failure] with its exception. Not
 * sealed: callers use `when` statements that handle only some outcomes.
 */
abstract class Results<out T> {
    companion object {
        fun <T> success(data: T): Results<T> = Success(data)

        /** Any throwable becomes a Failure; one that is not an ApiException is wrapped in one. */
        fun failure(e: Throwable): Results<Nothing> = Failure(
            when (e) {
                is ApiException -> e
                is HttpException -> ApiException(e.code(), e.message())
                else -> ApiException(-1, e.message ?: e.javaClass.simpleName)
            }
        )
    }
}

data class Success<out T>(val data: T) : Results<T>()

data class Failure(val exception: ApiException) : Results<Nothing>()
