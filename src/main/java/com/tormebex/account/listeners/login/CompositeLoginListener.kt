package com.tormebex.account.listeners.login

import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.model.ErrorDetails

/**
 * Responsible for keeping a collection of [LoginListener] and delegating to each one
 * of those if any login activity occurs
 */

class CompositeLoginListener(private vararg val listeners: LoginListener) : LoginListener {
    /**
     * Forwards to every listener in constructor order; with no listeners this does nothing.
     */
    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        // An exception from one listener stops the loop, so later listeners are not notified.
        listeners.forEach {
            it.onLoggedIn(loginCredentials)
        }
    }

    /**
     * Failure is forwarded in the same order, passing the same possibly null error to each.
     */
    override fun onFailureLoggingIn(error: ErrorDetails?) {
        listeners.forEach {
            it.onFailureLoggingIn(error)
        }
    }
}
