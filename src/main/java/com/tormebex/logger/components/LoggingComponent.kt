/*
 * Lists the logging areas that AppLogger.setup can be given.
 */
package com.tormebex.logger.components

enum class LoggingComponent { PUSH, WEB, GEO, LOGIN }
