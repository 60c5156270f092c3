package com.tormebex.util.service.network

/**
 * A Network monitor which will allow you to get informed about network connectivity state changes.
 * Call [register] and pass an instance of [NetworkMonitor.Listener] and call [unregister] when
 * this listener is no longer of interest in order to prevent leaks.
 */
interface NetworkMonitor {
    /**
     * Replaces any previous listener; only one is held at a time.
     */
    fun register(listener: Listener)
    fun unregister()
    /**
     * Answers from current state, independent of whether a listener is registered.
     */
    fun isConnected(): Boolean

    interface Listener {
        fun onLost()
        fun onAvailable()
    }
}
