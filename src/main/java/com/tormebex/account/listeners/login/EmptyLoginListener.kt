/*
 * Gives no-op bodies to both login callbacks; being open, subclasses override only the callback
 * they need.
 */
package com.tormebex.account.listeners.login

import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.model.ErrorDetails

open class EmptyLoginListener: LoginListener {
    override fun onLoggedIn(loginCredentials: LoginCredentials) {
    }

    override fun onFailureLoggingIn(error: ErrorDetails?) {
    }
}
