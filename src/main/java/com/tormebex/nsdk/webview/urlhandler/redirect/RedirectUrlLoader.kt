/*
 * Ignores the requested URL, loads the handler's fixed destination into the WebView through
 * CaMDOWebView, and returns true.
 */
package com.tormebex.nsdk.webview.urlhandler.redirect

import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.ca.android.app.CaMDOWebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

/**
 * Redirect the loads that come from [RedirectUrlHandler].
 */
class RedirectUrlLoader(private val handler: RedirectUrlHandler) : UrlHandlerExecutor(handler) {
    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        CaMDOWebView.loadUrl(webView, handler.destination)
        return true
    }
}
