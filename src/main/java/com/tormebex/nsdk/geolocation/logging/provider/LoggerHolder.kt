/*
 * Holds the shared Logger, NoOpLogger by default, that can be replaced at runtime.
 */
package com.tormebex.nsdk.geolocation.logging.provider

import com.tormebex.nsdk.geolocation.logging.Logger
import com.tormebex.nsdk.geolocation.logging.NoOpLogger

import kotlin.jvm.JvmField

object LoggerHolder {
    @JvmField
    var logger: Logger = NoOpLogger
}
