/*
 * Parsed result holding the resolved product and the url used as fallback.
 */
package com.tormebex.productnavigation.parser

import com.tormebex.productnavigation.Product

data class ProductNavigationPayload(val product: Product, val url: String)
