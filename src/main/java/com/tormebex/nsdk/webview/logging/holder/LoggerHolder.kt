/*
 * Shared logger used by the parsing code. It discards output until replaced.
 */
package com.tormebex.nsdk.webview.logging.holder

import com.tormebex.nsdk.webview.logging.Logger
import com.tormebex.nsdk.webview.logging.NoOpLogger

object LoggerHolder {
    var logger: Logger = NoOpLogger
}
