/*
 * Declares how Logger2 instances are looked up: by class, by dotted name, and for the root.
 */
package com.tormebex.nsdk.logger.registry

import com.tormebex.nsdk.logger.logger.Logger2

interface LoggerRegistry {
    fun <T> logger(c: Class<T>): Logger2
    fun logger(name: String): Logger2
    fun rootLogger(): Logger2
}
