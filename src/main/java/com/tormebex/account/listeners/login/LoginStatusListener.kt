/*
 * Writes each login outcome into the observable status store it was given, so observers of that
 * store see the change.
 */
package com.tormebex.account.listeners.login

import com.tormebex.account.LoginStatus
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.model.ErrorDetails
import com.tormebex.util.observable.Observable

class LoginStatusListener(private val statusStore: Observable<LoginStatus>) : LoginListener {
    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        statusStore.setValue(LoginStatus.LOGGED_IN)
    }

    override fun onFailureLoggingIn(error: ErrorDetails?) {
        // Any failure sets LOGGING_OUT, even when the error details are null.
        statusStore.setValue(LoginStatus.LOGGING_OUT)
    }
}
