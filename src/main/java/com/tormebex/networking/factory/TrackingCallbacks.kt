/*
 * Static factory, callable from Java through @JvmStatic, that builds a TrackingCallback from a
 * RequestTracker and an error-to-string converter and returns it as a ResponseCallback.
 */
package com.tormebex.networking.factory

import com.tormebex.networking.RequestTracker
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.TrackingCallback
import retrofit2.Converter

object TrackingCallbacks {
    @JvmStatic
    fun <T, K> trackingNetworkCallback(
            tracker: RequestTracker,
            errorStringConverter: Converter<K, String>
    ): ResponseCallback<T, K> {
        return TrackingCallback(tracker, errorStringConverter)
    }
}
