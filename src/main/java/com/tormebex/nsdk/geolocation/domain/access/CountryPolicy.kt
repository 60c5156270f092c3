/*
 * Decides from a list of country codes whether a given code is blocked.
 */
package com.tormebex.nsdk.geolocation.domain.access

interface CountryPolicy {

    val countries: List<String>

    fun isBlocked(countryCode: String): Boolean
}
