/*
 * Lets a host react to webview load failures. Each method has a default, so implementers override
 * only what they need.
 */
package com.tormebex.nsdk.webview.error

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewErrorCallbacks {
    /**
     * By default the request is cancelled on any SSL error, which rejects the certificate.
     */
    fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) = handler.cancel()

    fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        errorCode: Int,
        description: String
    ) = Unit

    fun onReceivedHttpError(
        view: WebView, request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) = Unit
}
