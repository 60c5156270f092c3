/*
 * Allows only country codes present in the configured list; an empty list therefore blocks every
 * code.
 */
package com.tormebex.nsdk.geolocation.domain.access

import com.tormebex.nsdk.geolocation.utils.extensions.isNullOrEmpty

class WhitelistCountryPolicy(override val countries: List<String>) : CountryPolicy {

    override fun isBlocked(countryCode: String): Boolean {
        return countries.isNullOrEmpty() || !countries.contains(countryCode)
    }
}
