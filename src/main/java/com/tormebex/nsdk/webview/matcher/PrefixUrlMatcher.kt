package com.tormebex.nsdk.webview.matcher

/**
 * A matcher for prefix URLs.
 *
 * It passes if the input starts with the provided prefix.
 *
 * @property prefix The prefix to match against.
 */
data class PrefixUrlMatcher(private val prefix: String) : (String) -> Boolean {

    /**
     * @param url The input to match.
     * @return true if the input starts with the prefix.
     */
    override fun invoke(url: String): Boolean {
        // Plain case-sensitive prefix test; an empty prefix matches every input.
        return url.startsWith(prefix)
    }
}
