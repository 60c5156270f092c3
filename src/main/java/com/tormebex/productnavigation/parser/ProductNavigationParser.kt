/*
 * Provides the parser registration pairing ProductNavigationPayload with a deserializer that reads
 * the top-level id and the url inside link.
 */
package com.tormebex.productnavigation.parser

import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.ParsedObject
import com.tormebex.productnavigation.Product
import java.lang.reflect.Type

object ProductNavigationParser {
    private val productNavigationDeserializer = object : Deserializer<ProductNavigationPayload> {
        override fun deserialize(parsedObject: ParsedObject): ProductNavigationPayload {
            // An unlisted id yields UNKNOWN, but a missing id fails the cast to String.
            val product = Product.findById(parsedObject.getString("id") as String)
            // A missing link object or url also fails the cast.
            val url = parsedObject.getSerializedObject("link")?.getString("url") as String
            return ProductNavigationPayload(product, url)
        }
    }

    val productNavigationStrategy: Pair<Type, List<Adapter>> =
            Pair(ProductNavigationPayload::class.java, listOf(productNavigationDeserializer))
}
