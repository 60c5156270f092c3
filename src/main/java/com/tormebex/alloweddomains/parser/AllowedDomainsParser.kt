/*
 * Turns the full text of an input stream into an AllowedDomains value through a shared parser,
 * keeping only the payload's allowedDomains part.
 */
package com.tormebex.alloweddomains.parser

import com.tormebex.alloweddomains.model.AllowedDomains
import com.tormebex.alloweddomains.model.AllowedDomainsPayload
import com.tormebex.parser.ParserHolder
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.readText

internal object AllowedDomainsParser {
    /**
     * The parser is fetched on first use without locking, so first calls made at the same time
     * from several threads may each fetch one.
     */
    private val parser by lazy(LazyThreadSafetyMode.NONE) { ParserHolder.getParser() }

    fun parse(input: InputStream): AllowedDomains {
        // A result of any other type makes the cast throw ClassCastException.
        val payload = parser.parse(
            InputStreamReader(input).readText(),
            AllowedDomainsPayload::class.java
        ) as AllowedDomainsPayload
        return payload.allowedDomains
    }
}
