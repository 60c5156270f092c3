/*
 * Hands out Logger2 instances, choosing on each access between the caching ActiveRegistry and
 * DisabledRegistry according to the enabled flag.
 */
package com.tormebex.nsdk.logger.manager

import com.tormebex.nsdk.logger.registry.ActiveRegistry
import com.tormebex.nsdk.logger.registry.DisabledRegistry
import com.tormebex.nsdk.logger.registry.LoggerRegistry
import com.tormebex.nsdk.logger.logger.Logger2

object LogManager {
    var enabled: Boolean = false

    /**
     * Evaluated on every read, so changing enabled only affects later lookups. Loggers already
     * handed out are not replaced.
     */
    internal val registry: LoggerRegistry
        get() = if (enabled) ActiveRegistry else DisabledRegistry

    val global: Logger2
        get() = registry.rootLogger()

    fun <T> logger(c: Class<T>): Logger2 = registry.logger(c)
    /**
     * Uses only the package name, so it returns the same cached logger as a lookup by that name.
     */
    fun logger(p: Package): Logger2 = registry.logger(p.name)
}
