/*
 * A URL handler record with no extra fields; shouldContinue defaults to false.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class CustomTabUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean? = false
): UrlHandler
