package com.tormebex.nsdk.webview.urlhandler.customtab

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.CustomTabLauncher
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class CustomTabRequestHandler(
    private val urlHandler: CustomTabUrlHandler,
    private val openAction: (Context, String) -> Unit = CustomTabLauncher
) : UrlHandlerExecutor(
    urlHandler
) {

    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        // Any of the handler's matchers opens the tab; with none, the result is false and
        // nothing opens.
        return (urlHandler.matchers.any { it.invoke(urlString(request)) }
                // openAction of has to be after the test on the above line
                .also { if (it) openAction(webView.context, urlString(request)) })
    }

    /**
     * The full URL string of the request is what matchers test and what the tab opens.
     */
    private fun urlString(request: WebResourceRequest) : String {
        return request.url.toString()
    }
}
