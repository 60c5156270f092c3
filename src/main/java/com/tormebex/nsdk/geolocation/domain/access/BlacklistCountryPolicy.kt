/*
 * Blocks a country code when the configured list contains it; codes absent from the list pass.
 */
package com.tormebex.nsdk.geolocation.domain.access

import com.tormebex.nsdk.geolocation.utils.extensions.isNotNullAndNotEmpty

class BlacklistCountryPolicy(override val countries: List<String>) : CountryPolicy {

    override fun isBlocked(countryCode: String): Boolean {
        return countries.isNotNullAndNotEmpty() && countries.contains(countryCode)
    }
}
