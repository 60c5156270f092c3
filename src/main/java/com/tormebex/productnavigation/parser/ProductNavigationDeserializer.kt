/*
 * Turns a payload string into a ProductNavigationPayload through the shared Parser, casting its
 * result.
 */
package com.tormebex.productnavigation.parser

import com.tormebex.parser.Parser

class ProductNavigationDeserializer(private val parser: Parser) {
    fun deserialize(payload: String) =
            parser.parse(payload, ProductNavigationPayload::class.java) as ProductNavigationPayload
}
