/*
 * Holds a nullable order list and a string-keyed handler map, and either may be null.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class UrlHandlers(
    val order: List<String>?,
    val handlers: Map<String, UrlHandler>?
)
