/*
 * The default HeadersProvider, which adds no extra request headers.
 */
package com.tormebex.web.view.headers

class EmptyHeadersProvider : HeadersProvider {
    override val headers: Map<String, String> = emptyMap()
}
