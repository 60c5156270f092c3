/*
 * Holds the country code and status from a geocoding reply; a field stays null when the reply
 * lacks it.
 */
package com.tormebex.nsdk.geolocation.geocoding

data class GeocodingResponse(
    var countryCode: String? = null,
    var status: String? = null)
