/*
 * Defines the geo-check contract: a capability query, interval and block decisions from stored
 * state, and a check that reports its result through a callback.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResult

interface GeoChecker {
  fun canPerformGeoCheck(): Boolean
  fun shouldPerformCheck(): Boolean
  fun shouldBlock(): Boolean
  fun performGeoCheck(callback: (GeolocationResult) -> Unit)
}
