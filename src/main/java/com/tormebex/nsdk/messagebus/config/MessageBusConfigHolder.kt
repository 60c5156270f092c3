/*
 * Process-wide MessageBusConfig that starts as six empty strings; each later assignment is logged,
 * but the initial default is not.
 */
package com.tormebex.nsdk.messagebus.config

import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebus2.MessageBusConfig

object MessageBusConfigHolder {
    var config: MessageBusConfig = MessageBusConfig("","","","","","")
        set(value) {
            field = value
            LoggerHolder.logger.d("CONFIG", "MessageBusConfig set to $value")
        }
}
