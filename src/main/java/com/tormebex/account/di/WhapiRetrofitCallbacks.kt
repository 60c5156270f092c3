@file:JvmName("WhapiCallbacks")

package com.tormebex.account.di

import com.tormebex.account.api.model.ErrorResponse
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.factory.errorResponseConverter
import com.tormebex.networking.request.ApiCallback

/**
 * Wraps a whapi [ResponseCallback] into an [ApiCallback] that converts error bodies into
 * [ErrorResponse]s.
 */
fun <T> whapiRetrofitCallbackToNetworkCallback(responseCallback: ResponseCallback<T, ErrorResponse>): ApiCallback<T, ErrorResponse> {
    // Error bodies are parsed with the WHAPI string converter into ErrorResponse before reaching
    // responseCallback.
    val callbackConverter = errorResponseConverter<T, ErrorResponse>(
        stringToWhapiErrorResponseConverter()
    )
    return ApiCallback(responseCallback, callbackConverter)
}
