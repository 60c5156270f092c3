/*
 * Forwards matching to the wrapped UrlHandler, copies its continue flag once at construction, and
 * leaves handle, which returns whether the request was handled, to subclasses.
 */
package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest
import android.webkit.WebView

abstract class UrlHandlerExecutor(private val urlHandler: UrlHandler) {

    open val shouldContinue: Boolean = urlHandler.shouldContinue

    open fun isMatching(request: WebResourceRequest) = urlHandler.isMatching(request)

    abstract fun handle(webView: WebView, request: WebResourceRequest): Boolean
}
