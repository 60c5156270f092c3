package com.tormebex.nsdk.webview.matcher

/**
 * A matcher for URLs with a given scheme.
 *
 * It passes if the input starts with the given scheme.
 *
 * @property scheme The scheme to match against.
 */
data class SchemeUrlMatcher(private val scheme: String) : (String) -> Boolean {

    /**
     * @param url The input to match.
     * @return true if the input starts with the scheme followed by '://'.
     */
    override fun invoke(url: String): Boolean {
        return url.startsWith("$scheme://")
    }
}
