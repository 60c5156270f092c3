/*
 * Passes one failed login result to every handler in the order given; with no handlers it does
 * nothing.
 */
package com.tormebex.account.listeners.login.failure

import com.tormebex.networking.model.NetworkResult

class CompositeFailureHandler<T>(private vararg val handlers: FailureHandler<T>) : FailureHandler<T> {
    override fun onLoginFailure(result: NetworkResult<T>) {
        handlers.forEach {
            it.onLoginFailure(result)
        }
    }
}
