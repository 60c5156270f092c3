package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlMatchers

/**
 * Creates a [RedirectUrlHandlerBuilder] which is used to build a redirect url handler.
 */
class RedirectUrlHandlerBuilder {
    /**
     * Url that should be redirected when matchers match.
     */
    var destination: String? = null

    private val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()

    /**
     * Execute the matchers to build a set of URL matchers.
     */
    fun matchers(matcherBuildFun: UrlMatchers.() -> Unit) {
        val urlMatchers = UrlMatchers().apply(matcherBuildFun)
        // Matchers from repeated calls are combined rather than replaced.
        matchers.addAll(urlMatchers.matchers)
    }

    /**
     * Build the redirect url handler. Throws IllegalArgumentException when destination is not initialized.
     */
    fun build(): UrlHandler {
        // Destination is the only required field; with no matchers the handler still builds, with
        // an empty set.
        val dest = destination ?: throw IllegalArgumentException("Destination needs to be initialized.")

        // The handler gets its own copy of the collected matchers.
        return RedirectUrlHandler(destination = dest).apply { this.matchers.addAll(this@RedirectUrlHandlerBuilder.matchers) }
    }
}
