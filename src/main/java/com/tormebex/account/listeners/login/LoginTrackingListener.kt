/*
 * Calls trackEnd on the tracker for both success and failure, so tracking begun with trackStart
 * ends whichever way the login finishes.
 */
package com.tormebex.account.listeners.login

import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.model.ErrorDetails
import com.tormebex.networking.RequestTracker

class LoginTrackingListener(private val tracker: RequestTracker) : LoginListener {
    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        tracker.trackEnd()
    }

    override fun onFailureLoggingIn(error: ErrorDetails?) {
        tracker.trackEnd()
    }
}
