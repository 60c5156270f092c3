/*
 * Implements the bus on one WebView: register exposes the shared JsBridge to page scripts under
 * the configured name and keeps the view as host, after which publish, subscribe and handshake run
 * their script strategies against it. Each of these does nothing when no host is registered.
 * unregister removes the interface, clears the host and clears the listener on both this bus and
 * JsBridge.
 */
package com.tormebex.nsdk.messagebus

import android.webkit.WebView
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder
import com.tormebex.nsdk.codec.MessageSerializer
import com.tormebex.nsdk.javascript.HandshakeScript as HandshakeExecutionStrategy
import com.tormebex.nsdk.javascript.PublishScript as PublishExecutionStrategy
import com.tormebex.nsdk.javascript.SubscribeScript as SubscribeExecutionStrategy
import com.tormebex.nsdk.jsbridge.JsBridge
import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebus.message.Message

class WebViewMessageBus : MessageBus {
    private val handshakeStrategy by lazy { HandshakeExecutionStrategy }
    private val postStrategy by lazy { PublishExecutionStrategy }
    private val subscriptionStrategy by lazy { SubscribeExecutionStrategy }
    internal var host: WebView? = null
    private var onEventListener: EventListener? = null

    /**
     * The setter also stores the listener on the shared JsBridge, so setting it on any bus
     * instance replaces what JsBridge holds.
     */
    override var onEvent: EventListener?
        get() = onEventListener
        set(value) {
            JsBridge.onEvent = value
            onEventListener = value
        }

    /**
     * Without a host the topics are dropped with no log line, unlike publish and handshake.
     */
    override fun subscribe(vararg topics: String) {
        host?.let {
            topics.forEach { topic ->
                subscriptionStrategy.execute(it, topic)
                LoggerHolder.logger.d("JS", "Message bus subscribes for action: $topic")
            }
        }
    }

    override fun register(webView: WebView) {
        val config = MessageBusConfigHolder.config
        webView.addJavascriptInterface(JsBridge, config.jsBridgeName)
        host = webView
        LoggerHolder.logger.d("LIFECYCLE", "Message bus registered")
    }

    override fun publish(action: String, payload: String) {
        postToWebView(Message(action, payload, null))
    }

    override fun publish(message: Message) {
        postToWebView(message)
    }

    private fun postToWebView(message: Message) {
        // Copies host into a local so the rest of the method works with one non-null view.
        val host = host ?: run {
            LoggerHolder.logger.d("JS", "Message bus publish failed - webView is null")
            return
        }

        val data = MessageSerializer.serialize(message)
        postStrategy.execute(host, data)
        LoggerHolder.logger.d("JS", "Message bus publishes action: ${message.topic} with data: $data")
    }

    override fun unregister() {
        host?.removeJavascriptInterface(MessageBusConfigHolder.config.jsBridgeName)
        host = null
        // Goes through the onEvent setter so JsBridge's listener is cleared too.
        onEvent = null
        LoggerHolder.logger.d("LIFECYCLE", "Message bus unregistered")
    }

    override fun handshake() {
        host?.let {
            handshakeStrategy.execute(it)
            LoggerHolder.logger.d("JS", "Message bus performs handshake")
        } ?: LoggerHolder.logger.d("JS", "Message bus handshake failed - webView is null")
    }
}
