package com.tormebex.nsdk.webview.matcher

/**
 * A matcher for absolute URLs.
 *
 * It passes if the input matches the provided URL.
 *
 * @property url The URL to match against.
 */
data class AbsoluteUrlMatcher(private val url: String) : (String) -> Boolean {

    /**
     * @param url The input to match.
     * @return true if the input matches the provided URL.
     */
    override fun invoke(url: String): Boolean {
        // Exact, case-sensitive string equality; no normalisation, so a trailing slash or
        // differing case fails the match.
        return this.url == url
    }
}
