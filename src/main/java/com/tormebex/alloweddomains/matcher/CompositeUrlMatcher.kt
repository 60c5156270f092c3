package com.tormebex.alloweddomains.matcher

import com.tormebex.nsdk.webview.urlhandler.UrlMatchers

/**
 * Matchers are collected once at construction; later changes to the builder are not seen.
 */
internal class CompositeUrlMatcher(matcherBuildFun: (UrlMatchers) -> Unit) : (String) -> Boolean {

    /**
     * A LinkedHashSet keeps the registration order and drops duplicate matcher instances.
     */
    private val matchers = LinkedHashSet<(String) -> Boolean>().also { set ->
        UrlMatchers().also(matcherBuildFun).let { set.addAll(it.matchers) }
    }

    // The url matches when any of the registered matchers accepts it.
    override fun invoke(url: String) = matchers.fold(false) { any, match -> any || match(url) }
}
