/*
 * Request failure results: an HTTP code with an optional parsed cause, or a thrown exception.
 */
package com.tormebex.networking.model

sealed class NetworkResult<out T>
{
    data class NetworkError<T>(val httpCode: Int, val cause: T?) : NetworkResult<T>()
    data class NetworkThrowable(val throwable: Throwable) : NetworkResult<Nothing>()
}
