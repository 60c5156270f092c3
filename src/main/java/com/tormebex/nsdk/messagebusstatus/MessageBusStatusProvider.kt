package com.tormebex.nsdk.messagebusstatus

import android.webkit.WebView
import com.tormebex.nsdk.messagebusstatus.model.Status

/**
 * Allows to register and unregister WebViews from the provider and handles the StatusChanged events received from the MessageBus.
 */
interface MessageBusStatusProvider {
    /**
     * Property to add/remove the callback which will be called for the status events which happen on the MessageBus.
     */
    var onStatusChanged: ((Status) -> Unit)?

    /**
     * Registers the WebView on the Component to handle with Status.
     *
     * This registration performs two actions:
     * * Sets the event listener on the MessageBus bridge.
     * * Make the JsBridge available in the context of the WebView which is going to consume it.
     */
    fun register(webView: WebView)

    /**
     * Releases the WebView Status from the Component.
     *
     * Removes the bridge from the WebView and clears the status changed callback.
     */
    fun unregister(webView: WebView)

    /**
     * This method takes _eventListener_ and assigns it into the internal MessageBus, after which the next message would be delivered from that message bus fires into the JS Bridge on the web.
     */
    fun reconnect()
}
