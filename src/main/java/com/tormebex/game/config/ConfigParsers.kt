/*
 * Default conversion from JSON to WebViewConfig: parse it with WebViewConfigParser, then map the
 * result through toWebViewConfig.
 */
package com.tormebex.game.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig

internal val defaultParser: (String) -> WebViewConfig = { json ->
    WebViewConfigParser.parse(json).toWebViewConfig()
}
