/*
 * A source of request headers, plus a shared X-WH-WRAPPED/YES header pair.
 */
package com.tormebex.web.view.headers

interface HeadersProvider {
    val headers: Map<String, String>

    companion object Defaults {
        val HEADER_WRAPPED = "X-WH-WRAPPED" to "YES"
    }
}
