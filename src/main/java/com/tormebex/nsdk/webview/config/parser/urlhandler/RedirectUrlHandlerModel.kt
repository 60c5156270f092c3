/*
 * A URL handler record that adds one nullable destination string.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class RedirectUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val destination: String?
): UrlHandler
