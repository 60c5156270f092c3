package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Create and return a [RedirectUrlHandler].
 *
 * @param fn The url redirect handler block.
 */
fun redirectUrlHandler(fn: RedirectUrlHandlerBuilder.() -> Unit): UrlHandler {
    // Throws IllegalArgumentException from build when the block leaves destination unset.
    return RedirectUrlHandlerBuilder().apply(fn).build()
}
