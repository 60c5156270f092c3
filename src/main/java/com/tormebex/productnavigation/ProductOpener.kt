/*
 * Lets handlers open a product without a concrete launcher.
 */
package com.tormebex.productnavigation

interface ProductOpener {
    fun openProduct(product: Product, url: String)
}
