/*
 * Supplies header name-value pairs that the interceptor adds to each request.
 */
package com.tormebex.gamerepo.query.headers

interface HeaderSource {
    fun getHeaders(): Map<String, String>
}
