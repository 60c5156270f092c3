/*
 * Reports a completed request as a login with the credentials fixed at construction, since the
 * Void result carries no data.
 */
package com.tormebex.account.listeners.login.success

import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.mvp.model.LoginCredentials

class LoggedInSuccessListener(
        private val listener: LoginListener,
        private val credentials: LoginCredentials
) : SuccessListener<Void?> {

    override fun onSuccess(result: Void?) {
        listener.onLoggedIn(credentials)
    }
}
