/*
 * Answers every request with the one shared Logger2.disabledLogger, so nothing is created or
 * cached for any name.
 */
package com.tormebex.nsdk.logger.registry

import com.tormebex.nsdk.logger.logger.Logger2

object DisabledRegistry : LoggerRegistry {
    override fun <T> logger(c: Class<T>): Logger2 = Logger2.disabledLogger
    override fun logger(name: String): Logger2 = Logger2.disabledLogger
    override fun rootLogger(): Logger2 = Logger2.disabledLogger
}
