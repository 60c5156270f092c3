package com.tormebex.account.callback

import android.util.Log
import com.tormebex.account.listeners.logout.LogoutListener
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.model.NetworkResult

/**
 * Callback used when a logout action is performed.
 */
class LogoutCallback(private val listener: LogoutListener) : ResponseCallback<Void, String> {

    /**
     * To call when the logout request has been a success. The listener is notified of the
     * logout.
     *
     * @param data the parsed result of the response
     */
    override fun onSuccess(data: Void?) {
        // Logged at verbose level only, so this line does not show in normal release log output.
        Log.v(LogoutCallback::class.java.simpleName, "logged out")
        listener.onLoggedOut()
    }

    /**
     * To call when the logout request has been a failure. The listener is still notified of
     * the logout.
     *
     * @param networkResult The result of the failure
     */
    override fun onResponseFailed(networkResult: NetworkResult<String>) {
        // A failed logout request still counts as logged out, so the listener sees the same
        // outcome whether or not the server call succeeded.
        listener.onLoggedOut()
    }

}
