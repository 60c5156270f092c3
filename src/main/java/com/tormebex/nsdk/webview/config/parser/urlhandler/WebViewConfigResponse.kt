/*
 * Top-level config record holding a nullable user agent and nullable UrlHandlers.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class WebViewConfigResponse(
    val userAgent: String?,
    val urlHandlers: UrlHandlers?
)
