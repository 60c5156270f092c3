/*
 * Calls the configured handshake function with no arguments; any action passed is ignored.
 */
package com.tormebex.nsdk.javascript

import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder

internal object HandshakeScript : JsEvaluator() {
    override val template = "${MessageBusConfigHolder.config.handshakeFunctionName}();"
}
