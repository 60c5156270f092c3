package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Creates a header handler.
 *
 * @property headers Headers that should be executed when matchers match.
 */
data class HeaderUrlHandler(
    override val matchers: MutableSet<(String) -> Boolean> = mutableSetOf(),
    val headers: Map<String, String>
) : UrlHandler() {
    /**
     * Other handlers still run after this one, because adding headers does not end the chain.
     */
    override val shouldContinue: Boolean = true
}
