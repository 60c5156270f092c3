/*
 * Collects URL predicates into one mutable set; each typed property converts the assigned strings
 * to matchers and appends them.
 */
package com.tormebex.nsdk.webview.urlhandler

import com.tormebex.nsdk.webview.matcher.AbsoluteUrlMatcher
import com.tormebex.nsdk.webview.matcher.PrefixUrlMatcher
import com.tormebex.nsdk.webview.matcher.RegexUrlMatcher
import com.tormebex.nsdk.webview.matcher.SchemeUrlMatcher

class UrlMatchers {

    val matchers = mutableSetOf<(String) -> (Boolean)>()

    /**
     * Assigning appends to matchers without replacing earlier entries; the property itself keeps
     * its empty initial value.
     */
    var absoluteUrlMatchers: Set<String> = setOf()
        set(value) {
            matchers.addAll(value.map { AbsoluteUrlMatcher(it) })
        }

    var schemeUrlMatchers: Set<String> = setOf()
        set(value) {
            matchers.addAll(value.map { SchemeUrlMatcher(it) })
        }

    var prefixUrlMatchers: Set<String> = setOf()
        set(value) {
            matchers.addAll(value.map { PrefixUrlMatcher(it) })
        }

    var regexUrlMatchers: Set<String> = setOf()
        set(value) {
            matchers.addAll(value.map { RegexUrlMatcher(it) })
        }

    /**
     * The default accept-all lambda is never in matchers; only an assigned function is added.
     */
    var customUrlMatcher: (String) -> (Boolean) = { true }
        set(value) {
            matchers.add(value)
        }
}
