/*
 * Creates and caches Logger2 instances in a dotted-name hierarchy, building any missing ancestors
 * recursively so each logger gets its parent. The root, stored under the empty name, has a
 * LogcatHandler and an INFO minimum.
 */
package com.tormebex.nsdk.logger.registry

import com.tormebex.nsdk.logger.logcat.LogcatHandler
import com.tormebex.nsdk.logger.logger.Logger2
import com.tormebex.nsdk.logger.severity.LogSeverity
import kotlin.KotlinNullPointerException

object ActiveRegistry : LoggerRegistry {
    /**
     * Once a name has been created, it maps to exactly one Logger2, and later lookups return that
     * instance.
     */
    private val loggers =  LinkedHashMap<String, Logger2>()

    override fun <T> logger(c: Class<T>): Logger2 {
        // Class.getPackage can return null, for example for a class in the default package, and
        // that case throws here instead.
        val p = c.`package`
                ?: throw KotlinNullPointerException("Cannot read package from given clazz: $c.")
        // For class Foo in package com.a, the name is "com.a.Foo" and its parent is
        // logger("com.a").
        val name = p.name + "." + c.simpleName
        return loggers[name] ?: Logger2(name, logger(p.name)).also { loggers[name] = it }
    }

    override fun logger(name: String): Logger2 {
        // The parent's name is everything before the last '.'; a top-level name hangs off the root logger
        return loggers[name]
            ?: name.split(".").dropLast(1).joinToString(".").let {
            (if (it == "") Logger2(name, rootLogger()) else Logger2(name, logger(it)))
                    .also { logger -> loggers[name] = logger }
        }
    }

    /**
     * The root is created lazily on first need and is then reused as the top of every chain.
     */
    override fun rootLogger(): Logger2 = loggers[""]
            ?: Logger2("", null,
                    handlers = mutableListOf(LogcatHandler()),
                    minimumSeverity = LogSeverity.INFO
            ).also { loggers[""] = it}
}
