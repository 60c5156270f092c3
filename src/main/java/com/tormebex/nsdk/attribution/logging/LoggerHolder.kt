/*
 * Holds a global logger that can be swapped and discards messages until another is assigned.
 */
package com.tormebex.nsdk.attribution.logging

import com.tormebex.nsdk.attribution.logging.Logging
import com.tormebex.nsdk.attribution.logging.NoOpLogger

object LoggerHolder {
    var logger: Logging = NoOpLogger
}
