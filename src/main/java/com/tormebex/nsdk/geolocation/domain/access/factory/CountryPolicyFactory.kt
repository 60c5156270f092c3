/*
 * Builds the country policy a geo strategy asks for, handing the strategy's country list to the
 * chosen policy unchanged.
 */
package com.tormebex.nsdk.geolocation.domain.access.factory

import com.tormebex.nsdk.geolocation.config.GeoAccessType
import com.tormebex.nsdk.geolocation.config.GeoStrategy
import com.tormebex.nsdk.geolocation.domain.access.BlacklistCountryPolicy
import com.tormebex.nsdk.geolocation.domain.access.CountryPolicy
import com.tormebex.nsdk.geolocation.domain.access.WhitelistCountryPolicy

class CountryPolicyFactory {

    fun create(strategy: GeoStrategy): CountryPolicy {
        // This when has no else branch, so adding a new GeoAccessType value fails compilation here
        // until it gets a branch.
        return when (strategy.geoAccessType) {
            GeoAccessType.WHITELIST -> WhitelistCountryPolicy(strategy.countries)
            GeoAccessType.BLACKLIST -> BlacklistCountryPolicy(strategy.countries)
        }
    }
}
