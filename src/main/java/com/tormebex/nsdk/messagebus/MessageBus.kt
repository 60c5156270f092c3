/*
 * Contract for a bus bound to a WebView: register attaches the view, publish and subscribe send
 * messages and topic subscriptions, handshake runs a handshake, onEvent holds the listener for
 * incoming events, and unregister detaches.
 */
package com.tormebex.nsdk.messagebus

import android.webkit.WebView
import com.tormebex.nsdk.messagebus.message.Message

interface MessageBus {
    fun register(webView: WebView)

    @Deprecated(
        message = "Legacy publish method",
        replaceWith = ReplaceWith("MessageBus.publish(message)")
    )
    /**
     * Same as publish(Message(action, payload, null)) in WebViewMessageBus.
     */
    fun publish(action: String, payload: String)

    fun publish(message: Message)

    fun unregister()

    fun handshake()

    fun subscribe(vararg topics: String)

    var onEvent: EventListener?
}
