/*
 * Turns the parsed allowed-domain lists into one composite URL matcher.
 */
package com.tormebex.alloweddomains.model

import com.tormebex.alloweddomains.matcher.CompositeUrlMatcher

internal data class AllowedDomains(
    val absolute: List<String>? = null,
    val prefix: List<String>? = null,
    val regex: List<String>? = null,
){
    /**
     * Each list is deduplicated into a set, so ["a", "a"] gives one entry, and a null list leaves
     * that kind of matcher as UrlMatchers set it.
     */
    fun toUrlMatchers(): CompositeUrlMatcher = CompositeUrlMatcher { urlMatchers ->

        absolute
            ?.toSet()
            ?.let { urlMatchers.absoluteUrlMatchers = it }

        prefix
            ?.toSet()
            ?.let { urlMatchers.prefixUrlMatchers = it }

        regex
            ?.toSet()
            ?.let { urlMatchers.regexUrlMatchers = it }
    }
}
