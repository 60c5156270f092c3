/*
 * Supplies the default conversion of a configuration string into a WebViewConfig: parse the text,
 * then convert the parse result.
 */
package com.tormebex.web.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig

val defaultParser: (String) -> WebViewConfig = { configuration ->
    WebViewConfigParser.parse( configuration ).toWebViewConfig()
}
