/*
 * Builds the executor for a UrlHandler by checking its concrete kind in turn.
 */
package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.action.ActionRequestHandler
import com.tormebex.nsdk.webview.urlhandler.action.ActionUrlHandler
import com.tormebex.nsdk.webview.urlhandler.customtab.CustomTabRequestHandler
import com.tormebex.nsdk.webview.urlhandler.customtab.CustomTabUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.HeaderUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.HeaderUrlLoader
import com.tormebex.nsdk.webview.urlhandler.redirect.RedirectUrlHandler
import com.tormebex.nsdk.webview.urlhandler.redirect.RedirectUrlLoader

internal fun UrlHandler.urlHandlerExecutor(
    resultListener: ((url: String, view: WebView, request: WebResourceRequest) -> Boolean)? = null,
): UrlHandlerExecutor {
    // Only ActionUrlHandler receives resultListener, which defaults to null; the other three kinds
    // ignore it. Any other UrlHandler subclass makes error throw IllegalStateException, so a new
    // handler kind needs its own branch here before it can be dispatched.
    return when (this) {
        is ActionUrlHandler -> ActionRequestHandler(this, resultListener)
        is HeaderUrlHandler -> HeaderUrlLoader(this)
        is RedirectUrlHandler -> RedirectUrlLoader(this)
        is CustomTabUrlHandler -> CustomTabRequestHandler(this)
        else -> error("Unsupported UrlHandler type.")
    }
}
