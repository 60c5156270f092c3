/*
 * Supplies the base URL string as a read-only property.
 */
package com.tormebex.url

interface UrlProvider {
    val baseUrl: String
}
