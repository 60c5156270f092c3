/*
 * Runs the block on a new builder and then builds, which throws IllegalArgumentException if the
 * block leaves actions null.
 */
package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun actionUrlHandler(function: ActionUrlHandlerBuilder.()->Unit) : UrlHandler {
    return ActionUrlHandlerBuilder().also(function).build()
}
