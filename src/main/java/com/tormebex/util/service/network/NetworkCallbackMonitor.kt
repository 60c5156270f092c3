package com.tormebex.util.service.network

import android.net.ConnectivityManager
import android.net.Network
import com.tormebex.util.NoOpFactory

/**
 * A monitor to observe and react to network state changes via a
 * [ConnectivityManager.NetworkCallback]. To use this, call [register] to register a
 * [NetworkMonitor.Listener] implementation which will receive the network callbacks.
 *
 * @property connectivityApi an implementation of [ConnectivityApi].
 */
class NetworkCallbackMonitor(private val connectivityApi: ConnectivityApi) : ConnectivityManager.NetworkCallback(),
    NetworkMonitor {
    /**
     * Starts as a no-op so callbacks arriving before register or after unregister never hit a null
     * listener.
     */
    private var listener: NetworkMonitor.Listener =
        NoOpFactory.noOpOf(NetworkMonitor.Listener::class.java)

    private var registered = false

    override fun isConnected(): Boolean {
        return connectivityApi.hasActiveNetworkInfo()
    }

    override fun register(listener: NetworkMonitor.Listener) {
        // Listener is set before registering, so an immediate onAvailable from the framework
        // reaches it.
        this.listener = listener
        if (registered) {
            connectivityApi.unregisterNetworkCallback(this)
        }
        connectivityApi.registerDefaultNetworkCallback(this)
        registered = true
    }

    override fun unregister() {
        // Swapped to a no-op first so late callbacks during unregistration are dropped.
        listener = NoOpFactory.noOpOf(NetworkMonitor.Listener::class.java)
        registered = false
        connectivityApi.unregisterNetworkCallback(this)
    }

    /**
     * The Network argument is ignored; any lost default network is reported.
     */
    override fun onLost(network: Network) {
        listener.onLost()
    }

    override fun onAvailable(network: Network) {
        listener.onAvailable()
    }
}
