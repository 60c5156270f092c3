/*
 * Returns a new DepositSubscribers built from the two callbacks on every call, with nothing
 * cached.
 */
package com.tormebex.web.subscribers

object SubscribersProviderFactory {
    fun getSubscribersProvider(
        onFirstTimeDepositEvent: (() -> Unit),
        registerInterceptUrl: ((String) -> Unit) -> Unit
    ): SubscribersSource {
        return DepositSubscribers(onFirstTimeDepositEvent, registerInterceptUrl)
    }
}
