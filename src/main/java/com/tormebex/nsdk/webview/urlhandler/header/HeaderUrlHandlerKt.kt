package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Create and return a [HeaderUrlHandler].
 *
 * @param fn The url header handler block.
 */
fun headerUrlHandler(fn: HeaderUrlHandlerBuilder.() -> Unit): UrlHandler {
    // Throws IllegalArgumentException from build when the block leaves headers unset.
    return HeaderUrlHandlerBuilder().apply(fn).build()
}
