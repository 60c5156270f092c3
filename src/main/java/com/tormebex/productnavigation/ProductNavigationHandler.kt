/*
 * Acts as a callable taking a raw payload and headers, where the headers are ignored. It parses
 * the payload into a product and url, then passes both to the opener. The Context constructor
 * wires a ProductLauncher and a deserializer built on the shared parser.
 */
package com.tormebex.productnavigation

import android.content.Context
import com.tormebex.parser.ParserHolder
import com.tormebex.productnavigation.parser.ProductNavigationDeserializer
import com.tormebex.productnavigation.parser.ProductNavigationPayload

class ProductNavigationHandler(
        private val opener: ProductOpener,
        private val payloadParser: (String) -> ProductNavigationPayload) : (String, Map<String, String>) -> Unit {

    companion object {}

    constructor(context: Context) : this(
            ProductLauncher(context),
            ProductNavigationDeserializer(ParserHolder.getParser())::deserialize)

    override fun invoke(payload: String, headers: Map<String, String>) {
        // Any parse failure propagates before the opener runs.
        val parsed = payloadParser(payload)
        opener.openProduct(parsed.product, parsed.url)
    }

}
