package com.tormebex.game.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder

/**
 * Accepts configuration JSON as a [String] and checks if it can be parsed to [WebViewConfig].
 */
class ConfigValidator constructor(
    private val parser: (String) -> WebViewConfig = defaultParser
): (String) -> Boolean {

    /**
     * Valid means the parser returned without throwing; the parsed result is discarded.
     */
    override fun invoke(configuration: String): Boolean {
        return try {
            parser(configuration)
            true
        } catch (e: Exception) {
            LoggerHolder.logger.e("PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
