package com.tormebex.account.listeners.logout

import com.tormebex.account.LoginStatus
import com.tormebex.util.observable.Observable

/**
 * Sets the [Observable] reference of the current [LoginStatus] to `LOGGED_OUT` when the user logs out.
 */
class LogoutStatusNotifier(
    /**
     * The status of the current login session
     */
    private val loginStatusStore: Observable<LoginStatus>
) : LogoutListener {
    /**
     * A listener observing this store may fire again in response, so avoid registering both in one
     * loop.
     */
    override fun onLoggedOut() {
        loginStatusStore.setValue(LoginStatus.LOGGED_OUT)
    }
}
