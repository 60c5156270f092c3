/*
 * A URL handler record that adds a nullable map from string to string called headers.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class HeaderUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val headers: Map<String, String>?
): UrlHandler
