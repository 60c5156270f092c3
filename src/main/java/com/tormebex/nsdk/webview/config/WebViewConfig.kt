package com.tormebex.nsdk.webview.config

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Domain representation of the webview configuration.
 */
data class WebViewConfig(
    var userAgent: String? = null,
    val urlHandlers: List<UrlHandler> = emptyList()
)
