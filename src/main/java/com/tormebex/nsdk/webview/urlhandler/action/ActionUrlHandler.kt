/*
 * Holds a handler's continue flag, URL matchers and action strings, which ActionRequestHandler
 * passes one by one to its executor.
 */
package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class ActionUrlHandler internal constructor(
    override val shouldContinue: Boolean = true,
    override val matchers: Set<(String)->Boolean> = mutableSetOf(),
    val actions : List<String> = listOf()
) : UrlHandler()
