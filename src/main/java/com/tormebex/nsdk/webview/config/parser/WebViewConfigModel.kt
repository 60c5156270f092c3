/*
 * Parsed configuration holding handlers by key and the key order the mapper follows.
 */
package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class WebViewConfigModel(
    var userAgent: String? = null,
    val urlHandlers: Map<String, UrlHandler> = emptyMap(),
    val order: List<String> = emptyList()
)
