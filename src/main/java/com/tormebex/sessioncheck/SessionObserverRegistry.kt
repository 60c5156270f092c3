/*
 * Observer registration contract; INSTANCE exposes the internal SessionCheckStore so callers
 * outside the module can subscribe.
 */
package com.tormebex.sessioncheck

interface SessionObserverRegistry {

    fun registerSessionObserver(observer: SessionAccountObserver)
    fun unregisterSessionObserver(observer: SessionAccountObserver)

    companion object {
        val INSTANCE: SessionObserverRegistry = SessionCheckStore
    }
}
