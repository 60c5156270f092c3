/*
 * Builds a FusedLocationProvider around a fused location client obtained from Play Services for
 * the given context. LocationProviderCreator uses it only when the Play Services check passes.
 */
package com.tormebex.nsdk.geolocation.domain.location.providers

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.tormebex.nsdk.geolocation.domain.location.provider.FusedLocationProvider
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProvider

object PlayServicesLocationProviderFactory {
    fun playServicesLocationProvider(context: Context): LocationProvider {
        val client = LocationServices.getFusedLocationProviderClient(context)
        return FusedLocationProvider(client, context)
    }
}
