/*
 * Callback receiving a fresh fix, possibly null, or a recoverable settings error.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

interface LocationResultListener {
    fun onNewLocation(location: LatLong?)
    fun onRecoverableError(error: Exception)
}
