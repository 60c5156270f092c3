/*
 * Builds the callback for a logout request by pairing one injected networking callback with a
 * LogoutCallback for the given listener.
 */
package com.tormebex.account.converters

import com.tormebex.account.callback.LogoutCallback
import com.tormebex.account.listeners.logout.LogoutListener
import com.tormebex.networking.CompositeCallback
import com.tormebex.networking.ResponseCallback
import com.tormebex.util.converter.Converter

/**
 * Converter used to create a [CompositeCallback] from the [LogoutListener].
 */
class LogoutNetworkingConverter(private val networkingClient: ResponseCallback<Void, String>) :
    Converter<LogoutListener, ResponseCallback<Void, String>> {
    /**
     * The same networkingClient instance is shared by every composite returned.
     */
    override fun create(logoutListener: LogoutListener): CompositeCallback<Void, String> =
        CompositeCallback(networkingClient, LogoutCallback(logoutListener))
}
