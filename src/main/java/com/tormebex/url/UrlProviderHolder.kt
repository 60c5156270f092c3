/*
 * Global slot for the UrlProvider; reading it before assignment throws.
 */
package com.tormebex.url

object UrlProviderHolder {
    lateinit var urlProvider: UrlProvider
}
