/*
 * Reports request outcomes to a RequestTracker. Success is reported as is. For a failure, a
 * NetworkError's cause is turned into text by the given converter, and for a throwable its message
 * is used.
 */
package com.tormebex.networking

import retrofit2.Converter as ErrorStringConverter
import com.tormebex.networking.model.NetworkResult

class TrackingCallback<T, K>(private val tracker: RequestTracker,
                             private val ErrorConverter: ErrorStringConverter<K, String>) : ResponseCallback<T, K> {

    override fun onSuccess(data: T) {
        tracker.trackSuccess()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponseFailed(networkResult: NetworkResult<K>) {
        // A NetworkError with a null cause is tracked with a null reason.
        when (networkResult) {
            is NetworkResult.NetworkError<*> ->
                tracker.trackFailure(networkResult.cause?.let { ErrorConverter.convert(it as K) })
            is NetworkResult.NetworkThrowable ->
                tracker.trackFailure(networkResult.throwable.message)
        }

    }
}
