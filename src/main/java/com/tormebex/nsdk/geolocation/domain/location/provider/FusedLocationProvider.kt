/*
 * Supplies locations through the fused location client from Google Play services.
 * getLastKnownLocation blocks the calling thread on a latch that the task's completion listener
 * releases, which turns the asynchronous task into a return value. requestCurrentLocation starts a
 * settings check and a single high-accuracy request side by side. A settings failure that needs
 * user resolution goes to onRecoverableError, and the fix, or null, goes to onNewLocation.
 */
package com.tormebex.nsdk.geolocation.domain.location.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
class FusedLocationProvider(
    private val fusedClient: FusedLocationProviderClient,
    private val context: Context
) : LocationProvider {

    /**
     * Only RESOLUTION_REQUIRED failures are forwarded, and other status codes never reach the
     * listener.
     */
    private class ApiFailureListener(private val listener: LocationResultListener) : OnFailureListener {
        override fun onFailure(e: Exception) {
            if ((e as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                listener.onRecoverableError(e)
            }
        }
    }

    override fun getLastKnownLocation(): LatLong? {
        return try {
            // The count of one lets this thread wait for the completion callback; latLong is
            // written in the callback and read only after await returns true.
            val latch = CountDownLatch(1)
            var latLong: LatLong? = null

            val lastLocation = fusedClient.lastLocation
            lastLocation.addOnCompleteListener(object : OnCompleteListener<Location?> {
                override fun onComplete(task: Task<Location?>) {
                    if (task.isSuccessful) {
                        val lastKnownLocation: Location? = task.result
                        latLong = if (lastKnownLocation != null) {
                            LatLong(lastKnownLocation.latitude, lastKnownLocation.longitude)
                        } else {
                            null
                        }
                    }
                    // Counting down happens whether or not the task succeeded, so a failed task
                    // ends the wait at once with latLong still null.
                    latch.countDown()
                }
            })
            // Waits at most five seconds and returns null on timeout. Don't call this on the main
            // thread: task listeners added without an executor run there, so the latch could not
            // be released before the timeout.
            if (latch.await(5, TimeUnit.SECONDS)) {
                if (latLong != null) {
                    LoggerHolder.logger.d(
                        "LOCATION_PROVIDER",
                        "Fetched last known location: ${latLong?.latitude}, ${latLong?.longitude}"
                    )
                } else {
                    LoggerHolder.logger.d(
                        "LOCATION_PROVIDER",
                        "Unable to fetch last known location"
                    )
                }
                latLong
            } else {
                LoggerHolder.logger.w(
                    "LOCATION_PROVIDER",
                    "Timeout occurred during fetching last known location"
                )
                null
            }
        } catch (e: InterruptedException) {
            LoggerHolder.logger.w(
                "LOCATION_PROVIDER",
                "Fetching last known location was canceled"
            )
            // The exception clears the interrupt flag, so restoring it lets callers further up
            // still see the interruption.
            Thread.currentThread().interrupt()
            null
        }
    }

    override fun requestCurrentLocation(listener: LocationResultListener) {

        // One update at high accuracy with no interval, expiring ten seconds (10,000 ms) after the
        // request if no fix arrives.
        val locationRequest = LocationRequest()
            .setNumUpdates(1)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(0)
            .setExpirationDuration(TimeUnit.SECONDS.toMillis(10))

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        // The check is not awaited, so the location request below is sent whatever its outcome.
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
            .addOnFailureListener(ApiFailureListener(listener))

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                val lastLocation: Location? = locationResult?.lastLocation
                if (lastLocation != null) {
                    LoggerHolder.logger.d(
                        "LOCATION_PROVIDER",
                        "Found location: ${lastLocation?.latitude}, ${lastLocation?.longitude}"
                    )
                } else {
                    LoggerHolder.logger.d("LOCATION_PROVIDER", "Could not find any location")
                }
                // A result without a last location is passed on as null, so listeners must accept
                // null.
                listener.onNewLocation(lastLocation?.let { LatLong(it.latitude, it.longitude) })
            }
        }

        fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }
}
