/*
 * Forwards each ConnectivityApi call directly to an Android ConnectivityManager, so callers can
 * depend on the interface instead of the platform class.
 */
package com.tormebex.util.service.network

import android.net.ConnectivityManager

/**
 * Adapter class which implements [ConnectivityApi] by delegating to the real Android
 * [ConnectivityManager] class.
 */
class ConnectivityManagerAdapter(
    private val connectivityManager: ConnectivityManager
) : ConnectivityApi {
    override fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Reports true whenever the manager returns any active NetworkInfo, without consulting that
     * network's connection state.
     */
    override fun hasActiveNetworkInfo(): Boolean {
        return connectivityManager.activeNetworkInfo != null
    }
}
