package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlMatchers

/**
 * Creates a [HeaderUrlHandlerBuilder] which is used to build a header handler.
 */
class HeaderUrlHandlerBuilder {
    /**
     * Headers that should be executed when matchers match.
     */
    var headers: Map<String, String>? = null

    private val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()

    /**
     * Execute the matchers to build a set of URL matchers.
     */
    fun matchers(matcherBuildFun: UrlMatchers.() -> Unit) {
        val urlMatchers = UrlMatchers().apply(matcherBuildFun)
        // Each call adds to the matchers already collected, so several blocks build up one set.
        matchers.addAll(urlMatchers.matchers)
    }

    /**
     * Build the header handler. Throws IllegalArgumentException when headers are not initialized.
     */
    fun build(): UrlHandler {
        // Headers are the only required field; with no matchers the handler still builds, with an
        // empty set.
        val h = headers ?: throw IllegalArgumentException("Headers need to be initialized.")

        // The matchers are copied into the handler's own set, so later changes to this builder do
        // not reach a handler already built.
        return HeaderUrlHandler(headers = h).apply { this.matchers.addAll(this@HeaderUrlHandlerBuilder.matchers) }
    }
}
