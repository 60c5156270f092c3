/*
 * Checks whether a configuration string parses, exposing the check as a plain String-to-Boolean
 * function.
 */
package com.tormebex.web.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder

class WebViewConfigValidator internal constructor(
    private val parser: (String) -> WebViewConfig = defaultParser
) : (String) -> Boolean {
    override operator fun invoke(configuration: String): Boolean {
        return try {
            // The parsed config is discarded, and only whether parsing throws decides the result.
            parser.invoke(configuration)
            true
        } catch (e: Exception) {
            // Any Exception is logged and reported as invalid instead of being rethrown.
            LoggerHolder.logger.e("PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
