/*
 * Turns session events into account data updates for registered observers and sends each distinct
 * value once. Session listeners are attached when the first observer is added and detached when
 * the last one is removed. Received account numbers and a logged-out state both go through
 * onNewAccountNumber, which stores the value and fans it out only when it changed.
 */
package com.tormebex.useraccount

import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State
import com.tormebex.sessioncheck.SessionAccountObserver
import com.tormebex.sessioncheck.SessionObserverRegistry

class SessionUserAccountProvider(
    private val sessionObservable: SessionObservable,
    private val sessionCheck: SessionObserverRegistry
) : UserAccountProvider {

    private var userAccountData: UserAccountData? = null

    private val observers: MutableList<UserAccountObserver> = mutableListOf()

    override fun addObserver(observer: UserAccountObserver) {
        observers.add(observer)
        // Adding the same observer twice leaves two entries, so it is notified twice per change
        // and must be removed twice.
        if (observers.size == 1) {
            sessionObservable.observe(stateObserver)
            sessionCheck.registerSessionObserver(sessionObserver)
        }
    }

    override fun removeObserver(observer: UserAccountObserver) {
        observers.remove(observer)
        if (observers.isEmpty()) {
            sessionObservable.removeObserver(stateObserver)
            sessionCheck.unregisterSessionObserver(sessionObserver)
        }
    }

    private val sessionObserver = object : SessionAccountObserver {

        override fun onAccountNumberReceived(accountNumber: String) {
            onNewAccountNumber(accountNumber)
        }
    }

    private  val stateObserver: (state: State) -> Unit = {
        if (it == State.NOT_LOGGED_IN) {
            // A logout is reported as an empty account number.
            onNewAccountNumber("")
        }
    }

    private fun onNewAccountNumber(accountNumber: String) {
        // The stored value starts as null, so the first number always passes. Receiving "123"
        // twice notifies observers only once.
        UserAccountData(accountNumber)
            .takeIf { it != userAccountData }
            ?.also { userAccountData = it }
            ?.also { data -> observers.forEach { it.onNewUserAccountData(data) } }
    }
}
