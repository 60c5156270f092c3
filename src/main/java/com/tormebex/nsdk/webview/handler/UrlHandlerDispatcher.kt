package com.tormebex.nsdk.webview.handler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

/**
 * Runs the URL handlers that match a request in set order and reports whether any of them handled
 * it.
 */
internal object UrlHandlerDispatcher : (Set<UrlHandlerExecutor>, WebView, WebResourceRequest) -> Boolean {

    override fun invoke(
        urlHandlerExecutors: Set<UrlHandlerExecutor>,
        webview: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Read before it is updated, so the handler that stops the chain still runs and only the
        // ones after it are dropped.
        var shouldContinue = true

        // Takes the matching handlers up to and including the first one that does not continue
        return ((urlHandlerExecutors.asSequence()).filter {
            it.isMatching(request)
        }).takeWhile { urlHandler ->
            val result = shouldContinue

            result.also {
                shouldContinue = urlHandler.shouldContinue
            }
        }.onEach {
            LoggerHolder.logger.d(
                "WEBVIEWCLIENT",
                "Handler invoked for ${request.url}"
            )
        }.map { urlHandler ->
            urlHandler
                .handle(webview, request)
        }.fold(false) { handled, result -> handled || result } // every handler runs, true if any handled it
    }
}
