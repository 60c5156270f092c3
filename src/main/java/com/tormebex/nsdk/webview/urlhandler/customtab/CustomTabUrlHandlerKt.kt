/*
 * Runs the block on a new builder, then builds a handler that holds the matchers the block
 * collected.
 */
package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun customTabUrlHandler(function: CustomTabUrlHandlerBuilder.()->Unit) : UrlHandler {
    return CustomTabUrlHandlerBuilder().also(function).build()
}
