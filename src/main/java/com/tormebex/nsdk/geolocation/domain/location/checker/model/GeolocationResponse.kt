/*
 * Carries a detected country code or an error; both default to null.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.model

data class GeolocationResponse (
    val countryCode: String? = null,
    val error: Exception? = null
)
