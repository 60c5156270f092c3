package com.tormebex.nsdk.messagebus

import android.webkit.WebView
import com.tormebex.nsdk.messagebus.message.Message2

interface MessageBus {
    fun register(webView: WebView)

    @Deprecated(
        message = "Legacy publish method",
        replaceWith = ReplaceWith("MessageBus.publish(message)")
    )
    /**
     * Same as publish(Message2(action, payload, null)) in WebViewMessageBus.
     */
    fun publish(action: String, payload: String)

    fun publish(message: Message2)

    fun unregister()

    fun handshake()

    fun subscribe(vararg topics: String)

    /**
     * Setting null removes the listener; unregister does this.
     */
    var onEvent: EventListener?
}
