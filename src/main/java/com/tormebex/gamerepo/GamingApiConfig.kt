/*
 * Derives a URL provider that adds the gaming API path to another provider's base URL, which is
 * read once at construction.
 */
package com.tormebex.gamerepo

import com.tormebex.url.UrlProvider

class GamingApiConfig(provider: UrlProvider) : UrlProvider {
    override val baseUrl: String = "${provider.baseUrl}/data/gaming/api"
}
