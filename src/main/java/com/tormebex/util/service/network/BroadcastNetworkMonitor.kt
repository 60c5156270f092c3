package com.tormebex.util.service.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.tormebex.util.NoOpFactory

/**
 * Monitor using network change broadcasts to detect when there is/is not a
 * connection available. Use:
 *
 * - [register] to be informed of updates
 * - [unregister] to stop being informed
 *
 * **You must unregister when not in use or you may cause a leak!**
 *
 *
 * @param connectivityApi interface covering some Android [ConnectivityManager] APIs.
 * @param context an instance of [Context]; when null, no receiver is registered.
 */
class BroadcastNetworkMonitor(
        private val connectivityApi: ConnectivityApi,
        private val context: Context?) : BroadcastReceiver(), NetworkMonitor {
    /**
     * No-op default means broadcasts received while unregistered do nothing.
     */
    private var listener: NetworkMonitor.Listener = NoOpFactory.noOpOf(NetworkMonitor.Listener::class.java)

    override fun isConnected(): Boolean {
        return connectivityApi.hasActiveNetworkInfo()
    }

    override fun register(listener: NetworkMonitor.Listener) {
        this.listener = listener
        // With a null context nothing is registered and the listener is never called by
        // broadcasts.
        context?.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun unregister() {
        this.listener = NoOpFactory.noOpOf(NetworkMonitor.Listener::class.java)
        // Unregistering a receiver that was never registered throws, so register must come first.
        context?.unregisterReceiver(this)
    }

    /**
     * Reads current state rather than the intent extras, so each broadcast reports the latest
     * connectivity.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Every broadcast calls exactly one listener method, even if the state is unchanged.
        if (connectivityApi.hasActiveNetworkInfo()) {
            listener.onAvailable()
        } else {
            listener.onLost()
        }
    }
}
