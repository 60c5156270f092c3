/*
 * Picks a location provider at creation time: the Play Services fused provider when the supplied
 * check passes, otherwise the Android provider.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.creator

import android.content.Context
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProvider
import com.tormebex.nsdk.geolocation.domain.location.providers.AndroidLocationProviderFactory
import com.tormebex.nsdk.geolocation.domain.location.providers.PlayServicesLocationProviderFactory

class LocationProviderCreator {
    /**
     * The availability check is passed in as a function, so callers can supply
     * arePlayServicesAvailable or a stub. It runs once per create call, so each call can choose
     * differently.
     */
    fun create(
        appContext: Context,
        arePlayServicesAvailable: (Context) -> Boolean
    ): LocationProvider {
        return if (arePlayServicesAvailable(appContext))
            PlayServicesLocationProviderFactory.playServicesLocationProvider(appContext)
        else
            AndroidLocationProviderFactory.androidLocationProvider(appContext)
    }

}
