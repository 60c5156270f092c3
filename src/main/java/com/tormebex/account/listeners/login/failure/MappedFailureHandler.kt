/*
 * Turns a failed login network result into a failure call on the listener, converting the error's
 * cause to a message string with the given converter and wrapping it in ErrorDetails.
 */
package com.tormebex.account.listeners.login.failure

import retrofit2.Converter as ErrorStringConverter
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.model.ErrorDetails
import com.tormebex.networking.model.NetworkResult

class MappedFailureHandler<T>(private val listener: LoginListener,
                              private val mapper: ErrorStringConverter<T, String>) : FailureHandler<T> {
    override fun onLoginFailure(result: NetworkResult<T>) {
        when (result) {
            is NetworkResult.NetworkError -> {
                // A null cause skips conversion and reports null details.
                listener.onFailureLoggingIn(result.cause?.let {
                    ErrorDetails(mapper.convert(it))
                })
            }
            is NetworkResult.NetworkThrowable -> {
                // Thrown failures always report null details.
                listener.onFailureLoggingIn(null)
            }
        }
    }
}
