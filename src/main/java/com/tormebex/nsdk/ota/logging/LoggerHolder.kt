/*
 * Holds the shared OTA logger, which stays silent until code replaces it.
 */
package com.tormebex.nsdk.ota.logging

import com.tormebex.nsdk.ota.logging.Logger
import com.tormebex.nsdk.ota.logging2.NoOpLogger

internal object LoggerHolder {
    @JvmField
    internal var logger: Logger = NoOpLogger
}
