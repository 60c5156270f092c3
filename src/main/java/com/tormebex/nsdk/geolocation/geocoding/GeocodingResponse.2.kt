package com.tormebex.nsdk.geolocation.geocoding

/**
 * Both fields default to null, so a response missing either key still constructs; callers must
 * handle null.
 */
internal data class GeocodingResponse(var countryCode: String? = null, var status: String? = null)
