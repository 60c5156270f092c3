/*
 * Callback that receives the network result of a failed login.
 */
package com.tormebex.account.listeners.login.failure

import com.tormebex.networking.model.NetworkResult

interface FailureHandler<T> {
    fun onLoginFailure(result: NetworkResult<T>)
}
