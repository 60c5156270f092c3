/*
 * Turns a failed Retrofit response into a NetworkResult. The error body's text goes through the
 * supplied string converter and is paired with the HTTP code, while an IOException becomes a
 * NetworkThrowable.
 */
package com.tormebex.networking.errors

import android.util.Log
import com.tormebex.networking.model.NetworkResult
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

class ErrorResponseConverter<T, K>(
        private val bodyConverter: Converter<String, K>
) : Converter<Response<T>, NetworkResult<K>> {

    override fun convert(from: Response<T>): NetworkResult<K> {
        try {
            val errorBody = from.errorBody()
            val errorCode = from.code()
            return if (errorBody != null) {
                // An IOException thrown while reading the body or converting it is caught below
                // rather than reaching the caller.
                NetworkResult.NetworkError(errorCode, bodyConverter.convert(errorBody.string()))
            } else {
                Log.w(TAG, "Received error response with error code $errorCode and null error body")
                NetworkResult.NetworkError(errorCode, null)
            }
        } catch (e: IOException) {
            Log.e(TAG, "Error response of type ${from.javaClass} can not be parsed", e)
            return NetworkResult.NetworkThrowable(e)
        }

    }

}
