package com.tormebex.nsdk.push.logging

import com.tormebex.nsdk.push.logging.Logger
import com.tormebex.nsdk.push.logging.NoOpLogger

object LoggerLocator {

    @JvmField
    var logger: Logger = NoOpLogger
}
