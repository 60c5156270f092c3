/*
 * Subscribes to the topic given as action, quoted as a string, and forwards each payload to the
 * bridge's nativeCallback, JSON-stringifying any payload that is not already a string.
 */
package com.tormebex.nsdk.javascript

import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder

internal object SubscribeScript : JsEvaluator() {
    override val template = """
        ${MessageBusConfigHolder.config.subscribeFunctionName}({
            topic: "%s",
            callback: function(payload) {
                ${MessageBusConfigHolder.config.jsBridgeName}.nativeCallback(typeof payload !== "string" ? JSON.stringify(payload) : payload);
            }
        });
        """.trimIndent()
}
