/*
 * Pairs an outcome state with the country code or error behind it.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.model

data class GeolocationResult (
    val state: GeolocationResultState,
    val response: GeolocationResponse
)
