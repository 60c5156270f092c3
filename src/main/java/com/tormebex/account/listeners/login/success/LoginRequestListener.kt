package com.tormebex.account.listeners.login.success

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.strategies.Strategy

/**
 * Assumes that there has been a call for a login strategy that will include a [LoginTicket].
 * Using that ticket it then calls on the stored strategy to login with the provided ticket
 *
 * @property listener the listener of login events
 * @property credentials the remaining credentials to login with
 * @property strategy the strategy we will use to log in with
 */
class LoginRequestListener(
    private val listener: LoginListener,
    private var credentials: LoginCredentials,
    private val strategy: Strategy<LoginCredentials>
) : SuccessListener<LoginTicket> {
    /**
     * Copies the stored credentials with the ticket added, leaving the original object as built;
     * the same listener receives the outcome of this second login step.
     */
    override fun onSuccess(loginTicket: LoginTicket) {
        strategy.login(LoginCredentials.toBuilder(credentials)
            .ticket(loginTicket.ticket)
            .build(), listener)
    }
}
