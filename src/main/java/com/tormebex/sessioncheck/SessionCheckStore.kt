/*
 * Keeps the latest SessionCheck and pushes its account number to registered observers on every
 * assignment, including repeats of the same value.
 */
package com.tormebex.sessioncheck

import com.tormebex.sessioncheck.parser.SessionCheck

internal object SessionCheckStore : SessionObserverRegistry {

    private val observers: MutableList<SessionAccountObserver> = mutableListOf()

    internal var sessionCheck: SessionCheck = SessionCheck()
            set(sessionCheck) {
                // Observers run before the field is updated, so reading sessionCheck inside a
                // callback still returns the previous value.
                observers.forEach { it.onAccountNumberReceived(sessionCheck.accountNo) }
                field = sessionCheck
            }

    override fun registerSessionObserver(observer: SessionAccountObserver) {
        observers.add(observer)
    }

    override fun unregisterSessionObserver(observer: SessionAccountObserver) {
        observers.remove(observer)
    }
}
