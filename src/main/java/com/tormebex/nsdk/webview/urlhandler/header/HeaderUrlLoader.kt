/*
 * Reloads a matched WebView request's URL through CaMDOWebView, and hasDifferentHeaders decides
 * whether the handler's headers are passed to loadUrl or left off.
 */
package com.tormebex.nsdk.webview.urlhandler.header

import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.ca.android.app.CaMDOWebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

/**
 * Handles the headers when given URL arrives.
 */
class HeaderUrlLoader(private val handler: HeaderUrlHandler) : UrlHandlerExecutor(handler) {
    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        // Example: handler headers {A=1} with request headers {A=1} give true and a plain reload,
        // while request headers {A=2} give false and a load carrying {A=1}.
        val isExistingUrlWithNewHeaders = hasDifferentHeaders(request.requestHeaders, handler.headers)

        if (isExistingUrlWithNewHeaders) {
            CaMDOWebView.loadUrl(webView, request.getRequestUrl())
        } else {
            CaMDOWebView.loadUrl(webView, request.getRequestUrl(), handler.headers)
        }

        return true
    }

    private fun WebResourceRequest.getRequestUrl() = url.toString()

    private fun hasDifferentHeaders(
        currentRequestHeaders: Map<String?, String?>?,
        newUrlHeaders: Map<String, String>
    ): Boolean {
        // Null request headers yield false, so the handler's headers are sent.
        if (currentRequestHeaders == null) return false

        // Returns true if the request already carries every one of the new headers with the same value
        val diff: Map<String, String> = newUrlHeaders.filter { currentRequestHeaders[it.key] != it.value }

        return diff.isEmpty()
    }
}
