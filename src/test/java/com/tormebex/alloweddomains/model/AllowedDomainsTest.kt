/*
 * Checks how AllowedDomains' three lists become one URL predicate: absolute entries match only the
 * exact URL, prefix entries match its start, and regex entries match by pattern.
 */
package com.tormebex.alloweddomains.model

import org.junit.Assert.assertEquals
import org.junit.Test

class AllowedDomainsTest {

    @Test
    fun aUrlIsAllowedWhenAnAbsolutePrefixOrRegexEntryMatchesIt() {
        val allowed = AllowedDomains(
            absolute = listOf("https://a.example/exact"),
            prefix = listOf("https://b.example/"),
            regex = listOf("^https://[a-z]+\\.c\\.example/"),
        ).toUrlMatchers()

        val urls = listOf(
            "https://a.example/exact", "https://a.example/exact/more",
            "https://b.example/page", "http://b.example/page",
            "https://www.c.example/page", "https://c.example/page",
        )
        // The exact URL plus "/more" fails the absolute entry, http fails the https prefix, and
        // bare c.example lacks the subdomain that [a-z]+\. requires.
        assertEquals(listOf(true, false, true, false, true, false), urls.map(allowed))
        // With all lists empty, no URL matches.
        assertEquals(false, AllowedDomains().toUrlMatchers()("https://b.example/page"))
    }
}
