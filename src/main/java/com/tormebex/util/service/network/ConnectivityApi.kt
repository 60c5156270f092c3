package com.tormebex.util.service.network

import android.net.ConnectivityManager

/**
 * An interface which encapsulates some important parts of the [ConnectivityManager] API, as used
 * by [NetworkCallbackMonitor] and [BroadcastNetworkMonitor].
 */
interface ConnectivityApi {
    /**
     * Must be given the same callback instance that was registered.
     */
    fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback)
    fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback)
    /**
     * True when any active network info exists, not whether it is validated.
     */
    fun hasActiveNetworkInfo(): Boolean
}
