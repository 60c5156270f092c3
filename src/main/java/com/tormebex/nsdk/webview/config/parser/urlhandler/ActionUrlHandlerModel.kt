/*
 * A URL handler record that adds a nullable list of action strings.
 */
package com.tormebex.nsdk.webview.config.parser.urlhandler

data class ActionUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val actions: List<String>?
): UrlHandler
