/*
 * Runs a logout as a plain callable: it subscribes to session state, shows progress, then
 * publishes the log-out command with an empty JSON object as payload. Progress is hidden and the
 * observer removed once the session reports NOT_LOGGED_IN.
 */
package com.tormebex.login.logout

import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State

internal class LogoutAction(
    private val sessionObservable: SessionObservable,
    private val publish: (String, String) -> Unit,
    private val showProgress: () -> Unit,
    private val hideProgress: () -> Unit
) : () -> Unit {

    private companion object {}

    override fun invoke() {
        // Subscribes before publishing so a NOT_LOGGED_IN emitted in response to the command
        // reaches the observer.
        sessionObservable.observe(loggedOutObserver)
        showProgress()
        publish("wh.common.command.session.logOut", "{}")
    }

    /**
     * Lazy so the lambda can remove itself by the same reference it was registered with.
     */
    private val loggedOutObserver: (State) -> Unit by lazy { { value: State ->
        if (value == State.NOT_LOGGED_IN) {
            hideProgress()
            sessionObservable.removeObserver(loggedOutObserver)
        }
    } }

}
