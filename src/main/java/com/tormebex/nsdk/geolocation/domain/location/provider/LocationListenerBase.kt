/*
 * Kotlin subclasses must still implement onLocationChanged, the one callback left without a body.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

import android.location.LocationListener
import android.os.Bundle

/**
 * LocationListener with the status and provider callbacks left empty; subclasses handle only
 * onLocationChanged.
 */
abstract class LocationListenerBase : LocationListener {
    /**
     * Deprecated, and no longer called from Android Q onward.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
    override fun onProviderEnabled(provider: String) = Unit
    override fun onProviderDisabled(provider: String) = Unit
}
