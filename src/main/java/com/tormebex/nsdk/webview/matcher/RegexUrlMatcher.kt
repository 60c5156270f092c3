package com.tormebex.nsdk.webview.matcher

/**
 * A matcher for URLs that match a regular expression.
 *
 * It passes if the input contains a match for the given the regular expression.
 *
 * @property regexString The string containing the regular expression.
 */
data class RegexUrlMatcher(private val regexString: String) : (String) -> Boolean {

    /**
     * @param url The input to match.
     * @return true if the regular expression matches somewhere in the input.
     */
    override fun invoke(url: String): Boolean {
        // The pattern is compiled on every call, and an invalid pattern throws here at match time
        // rather than at construction.
        val regex = Regex(regexString)
        return regex.containsMatchIn(url)
    }
}
