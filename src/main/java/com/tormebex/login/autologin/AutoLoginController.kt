/*
 * Tries an automatic login while the session is not logged in, the stored login preference is 0
 * and stored credentials are not empty. Nothing happens until register() subscribes the state
 * observer. Each non-logged-in state can start the strategy. The observer removes itself when the
 * state becomes LOGGED_IN, or when the strategy reports success or failure through the listener,
 * which also sends analytics.
 */
package com.tormebex.login.autologin

import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.model.LoginPreference3
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session2.CredentialsStore
import com.tormebex.account.strategies.Strategy
import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State
import com.tormebex.storage.IntPreference

internal class AutoLoginController(
    private val sessionObservable: SessionObservable,
    private val loginPreference: IntPreference<Int>,
    private val credentialsRepository: CredentialsStore,
    private val autoLoginStrategy: Strategy<LoginPreference3>,
    private val analytics: LoginTracker
) : AutoLoginRegistrar {

    override fun register() {
        sessionObservable.observe(stateObserver)
    }

    /**
     * Lazy so the lambda can pass itself to removeObserver as the same instance that observe
     * received; by the time it runs, loginListener below is already initialized.
     */
    private val stateObserver: (State) -> Unit by lazy { { state: State ->
        if (state != State.LOGGED_IN) {
            val preference = loginPreference.retrieveOrDefault()
            // Auto-login only applies while the stored login preference is 0
            if (preference == 0) {
                val currentCredentials = credentialsRepository.credentials
                // Only attempts auto-login when credentials are stored.
                if (!currentCredentials.isEmpty()) {
                    autoLoginStrategy.login(LoginPreference3.None(), loginListener)
                }
            }
        } else {
            // Once logged in the observer detaches, so later state changes, including a later
            // logout, no longer start auto-login.
            sessionObservable.removeObserver(stateObserver)
        }
    } }

    /**
     * Both outcomes detach the observer, so no further states trigger the strategy; the tracked
     * code is null when no error details arrive.
     */
    private val loginListener = object : LoginListener {
        override fun onFailureLoggingIn(error: ErrorDetails?) {
            sessionObservable.removeObserver(stateObserver)
            analytics.trackLoginError(error?.code)
        }

        override fun onLoggedIn(loginCredentials: LoginCredentials) {
            sessionObservable.removeObserver(stateObserver)
            analytics.trackAutoLoginSuccess()
        }
    }
}
