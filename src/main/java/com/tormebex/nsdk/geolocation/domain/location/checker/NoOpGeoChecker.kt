/*
 * Implements GeoChecker with fixed answers: checks are possible but never due, nothing is blocked,
 * and performGeoCheck never invokes its callback.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResult

object NoOpGeoChecker : GeoChecker {

  override fun canPerformGeoCheck(): Boolean {
    return true
  }

  override fun shouldPerformCheck(): Boolean {
    return false
  }

  override fun shouldBlock(): Boolean {
    return false
  }

  override fun performGeoCheck(callback: (GeolocationResult) -> Unit) {

  }
}
