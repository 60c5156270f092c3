package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Creates a redirect handler.
 *
 * @property destination Url that should be redirected when matchers match.
 */
data class RedirectUrlHandler(
    val destination: String,
    override val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()
) : UrlHandler() {
    /**
     * A redirect replaces the load, so no later handler is run after this one.
     */
    override val shouldContinue: Boolean = false
}
