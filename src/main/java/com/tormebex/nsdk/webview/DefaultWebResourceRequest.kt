/*
 * Wraps a bare URL string as a WebResourceRequest that always reports a main-frame GET with no
 * redirect, no user gesture and no headers.
 */
package com.tormebex.nsdk.webview

import android.net.Uri
import android.webkit.WebResourceRequest

data class DefaultWebResourceRequest(
    private val url: String
): WebResourceRequest {
    /**
     * The URL is parsed again on each call rather than stored as a Uri.
     */
    override fun getUrl(): Uri = Uri.parse(url)

    override fun isForMainFrame(): Boolean = true

    override fun isRedirect(): Boolean = false

    override fun hasGesture(): Boolean = false

    override fun getMethod(): String = "GET"

    override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
}
