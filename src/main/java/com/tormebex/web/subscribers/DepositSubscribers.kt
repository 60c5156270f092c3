/*
 * Builds the handler map for two deposit UI events. The opened event goes to a
 * FirstTimeDepositWatcher that gets both callbacks, and the closed event goes to a
 * NoOpInterceptRegistrar that gets only the URL-intercept registrar.
 */
package com.tormebex.web.subscribers

import tormebex.com.firsttimedeposit.FirstTimeDepositWatcher
import tormebex.com.firsttimedeposit.NoOpInterceptRegistrar

class DepositSubscribers(
    onFirstTimeDepositEvent: () -> Unit,
    registerInterceptUrl: ((String) -> Unit) -> Unit
) : SubscribersSource {

    private val firstTimeDepositOpened = Pair(
        "wh.common.event.ui.header.deposit.opened",
        arrayOf<(String, Map<String, String>) -> Unit>(
            FirstTimeDepositWatcher(
                onFirstTimeDepositEvent,
                registerInterceptUrl
            )
        )
    )

    private val firstTimeDepositClosed = Pair(
        "wh.common.event.ui.header.deposit.closed",
        arrayOf<(String, Map<String, String>) -> Unit>(
            NoOpInterceptRegistrar(registerInterceptUrl)
        )
    )

    /**
     * Each topic maps to a one-element handler array. Property initializers run top to bottom, so
     * both pairs exist before this map is built.
     */
    override val subscribers: MutableMap<String, Array<((String, Map<String, String>) -> Unit)>> =
        mutableMapOf(firstTimeDepositOpened, firstTimeDepositClosed)
}
