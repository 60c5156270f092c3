/*
 * Resets the given strategy on any login failure and ignores what the result contains.
 */
package com.tormebex.account.listeners.login.failure

import com.tormebex.account.strategies.Resettable
import com.tormebex.networking.model.NetworkResult

class StrategyFailureHandler<T>(private val strategy:  Resettable) : FailureHandler<T> {
    override fun onLoginFailure(result: NetworkResult<T>) {
        strategy.reset()
    }
}
