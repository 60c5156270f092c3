/*
 * Builds a MessageBusConfig from six caller-supplied strings and stores it in the shared
 * MessageBusConfigHolder, replacing any earlier value.
 */
package com.tormebex.web

import com.tormebex.nsdk.messagebus2.MessageBusConfig
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder

object WebBridge {

    fun init(
        jsBridgeName: String,
        handshakeFunctionName: String,
        publishFunctionName: String,
        subscribeFunctionName: String,
        messageBusReadyAction: String,
        messageBusAvailablePayload: String
    ) {
        // All six arguments are Strings passed by position, so swapping two compiles silently;
        // keep this order in step with MessageBusConfig's parameters.
        MessageBusConfigHolder.config = MessageBusConfig(
            jsBridgeName,
            handshakeFunctionName,
            publishFunctionName,
            subscribeFunctionName,
            messageBusReadyAction,
            messageBusAvailablePayload
        )
    }
}
