package com.tormebex.nsdk.attribution.b.a

import com.tormebex.nsdk.attribution.b.Logging
import com.tormebex.nsdk.attribution.b.NoOpLogger

object LoggerHolder {
    /**
     * Starts as NoOpLogger, so logging is silent until a caller assigns another logger.
     */
    var logger: Logging = NoOpLogger
}
