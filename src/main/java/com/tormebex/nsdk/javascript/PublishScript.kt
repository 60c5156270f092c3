/*
 * Calls the configured publish function with action inserted unquoted, so action must already be a
 * JavaScript expression.
 */
package com.tormebex.nsdk.javascript

import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder

internal object PublishScript : JsEvaluator() {
    override val template = "${MessageBusConfigHolder.config.publishFunctionName}(%s);"
}
