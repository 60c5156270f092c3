/*
 * Receives calls from WebView JavaScript and forwards them to one optional listener, logging each
 * call.
 */
package com.tormebex.nsdk.jsbridge

import android.webkit.JavascriptInterface
import com.tormebex.nsdk.envelope.EnvelopeParser
import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebus.EventListener

object JsBridge {

    var onEvent: EventListener? = null

    @JavascriptInterface
    fun nativeCallback(data: String) {
        // A null parse result rejects the string, so the listener is not called.
        val envelope = EnvelopeParser.parse(data)

        if (envelope == null) {
            LoggerHolder.logger.d("JS", "Illegal data in callback: $data")
            return
        } else {
            // Missing envelope data is passed on as an empty string.
            onEvent?.onEvent(envelope.topic, envelope.data ?: "", envelope.headers)

            LoggerHolder.logger.d("JS", "Received action: ${envelope.topic} with envelope: $envelope")
        }
    }

    @JavascriptInterface
    fun nativeCallback(action: String, data: String) {
        // With no listener set, the call is still logged.
        onEvent?.onEvent(action, data)
        LoggerHolder.logger.d("JS", "Received action: $action with data: $data")
    }
}
