/*
 * Supplies locations from the platform LocationManager. The last fix is the newest one across
 * three providers, and a fresh fix is requested once and handed to the caller's listener on the
 * main thread.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder

/**
 * Permission lint is suppressed, so callers must hold location permission before calling either
 * method; the LocationManager calls fail without it.
 */
@SuppressLint("MissingPermission")
class AndroidLocationProvider(context: Context) : LocationProvider {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun getLastKnownLocation(): LatLong? {
        val lastKnownGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val lastKnownOsLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        val lastKnownPassiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        // Providers with no fix are dropped before comparison, so if all three return null the
        // result is null. For example, a GPS fix at time 1000 and a network fix at time 2000 yield
        // the network fix.
        val location = listOfNotNull(
            lastKnownGpsLocation,
            lastKnownOsLocation,
            lastKnownPassiveLocation
        ).maxByOrNull { it.time } // Find newest location (latest time since epoch)

        if (location != null) {
            LoggerHolder.logger.d(
                "LOCATION_PROVIDER",
                "Fetched last known location: ${location.latitude}, ${location.longitude}"
            )
        } else {
            LoggerHolder.logger.d(
                "LOCATION_PROVIDER",
                "Unable to fetch last known location"
            )
        }

        return location?.let { LatLong(it.latitude, it.longitude) }
    }

    override fun requestCurrentLocation(listener: LocationResultListener) {
        val singleUpdateListener = SingleUpdateListener(listener)

        // Empty Criteria puts no constraint on which provider answers, and the callback runs on
        // the main looper.
        locationManager.requestSingleUpdate(
            Criteria(),
            singleUpdateListener,
            Looper.getMainLooper()
        )
    }

    private class SingleUpdateListener(private val listener: LocationResultListener) :
        LocationListenerBase() {

        override fun onLocationChanged(location: Location) {
            LoggerHolder.logger.d(
                "LOCATION_PROVIDER",
                "Found location: ${location.latitude}, ${location.longitude}"
            )
            // This path always passes a non-null location and never calls onRecoverableError.
            listener.onNewLocation(LatLong(location.latitude, location.longitude))
        }
    }
}
