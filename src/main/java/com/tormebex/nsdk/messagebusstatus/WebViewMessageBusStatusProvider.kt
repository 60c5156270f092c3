package com.tormebex.nsdk.messagebusstatus

import android.webkit.WebView
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder
import com.tormebex.nsdk.jsbridge.JsBridge
import com.tormebex.nsdk.jsbridge.StatusBridge
import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebus.EventListener
import com.tormebex.nsdk.utils.delegate.ref

/**
 * Default implementation for the MessageBusStatusProvider.
 *
 * It will handle the registering/unregistering the WebView with the JSBridge
 * and will handle the StatusChanged event notification.
 *
 * @property jsBridgeName interface name which is going to be shared between the Native code and Web.
 * @property jsBridge JSBridge to handle the communication.
 * @property messageBus Message Bus object to access the event message bus.
 */
class WebViewMessageBusStatusProvider(
    private val jsBridgeName: String = MessageBusConfigHolder.config.jsBridgeName,
    private val jsBridge: StatusBridge = StatusBridge(),
    private val messageBus: JsBridge = JsBridge
) : MessageBusStatusProvider {

    /**
     * Headers are dropped here; only topic and data reach the status bridge.
     */
    private val messageListener = object : EventListener {
        override fun onEvent(topic: String, data: String, headers: Map<String, String>) {
            jsBridge.onEvent(topic, data)
        }
    }

    /**
     * Reads and writes go straight through to jsBridge.onStatusChanged, so both always hold the
     * same callback.
     */
    override var onStatusChanged by ref(jsBridge::onStatusChanged)

    override fun register(webView: WebView) {
        // The listener is set before the interface is exposed, so events from the first page call
        // are not lost.
        messageBus.onEvent = messageListener
        webView.addJavascriptInterface(messageBus, jsBridgeName)
        LoggerHolder.logger.d("LIFECYCLE", "MessageBusStatusProvider registered")
    }

    override fun unregister(webView: WebView) {
        webView.removeJavascriptInterface(jsBridgeName)
        // Clearing through the delegate already nulls the bridge callback; the next line repeats
        // it.
        onStatusChanged = null
        jsBridge.onStatusChanged = null
        LoggerHolder.logger.d("LIFECYCLE", "MessageBusStatusProvider unregistered")
    }

    override fun reconnect(){
        // Reattaches the listener after something else has replaced messageBus.onEvent, without
        // re-adding the JavaScript interface.
        messageBus.onEvent = messageListener
    }
}
