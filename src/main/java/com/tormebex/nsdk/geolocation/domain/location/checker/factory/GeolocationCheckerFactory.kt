/*
 * Chooses which GeoChecker the SDK uses, based on a runtime flag and the configured country
 * policy. The factory holds every dependency a DefaultGeoChecker needs and passes them on
 * unchanged, in constructor order. It does this only when checking is on and the policy has
 * countries. Otherwise it returns the shared NoOpGeoChecker object, and the held dependencies go
 * unused.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.factory

import com.tormebex.nsdk.geolocation.clock.Clock
import com.tormebex.nsdk.geolocation.config.GeoConfig
import com.tormebex.nsdk.geolocation.domain.access.CountryPolicy
import com.tormebex.nsdk.geolocation.domain.geocoder.LocationDecoder
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.AvailabilityChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.DefaultGeoChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.GeoChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.NoOpGeoChecker
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProviderSelector
import com.tormebex.nsdk.geolocation.permission.context.PermissionChecker
import com.tormebex.nsdk.geolocation.storage.LocationStorage
import com.tormebex.nsdk.geolocation.utils.extensions.isNotNullAndNotEmpty
import java.util.concurrent.ExecutorService

class GeolocationCheckerFactory(
    private val repository: LocationStorage,
    private val locationSource: LocationProviderSelector,
    private val config: GeoConfig,
    private val timeProvider: Clock,
    private val geocoder: LocationDecoder,
    private val permissionChecker: PermissionChecker,
    private val availabilityChecker: AvailabilityChecker,
    private val executor: ExecutorService,
    private val strategy: CountryPolicy
) {

    // Falls back to a no-op checker when checking is disabled or no countries are configured
    fun create(geoCheckEnabled: Boolean): GeoChecker {
        // Both conditions must hold: with geoCheckEnabled=true but a country list for which
        // isNotNullAndNotEmpty is false, the result is still the no-op checker.
        return if (geoCheckEnabled && strategy.countries.isNotNullAndNotEmpty()) {
            DefaultGeoChecker(
                repository, locationSource, config, timeProvider,
                geocoder, permissionChecker, availabilityChecker,
                executor, strategy
            )
        } else {
            // A Kotlin object, so every disabled call gets back the same instance.
            NoOpGeoChecker
        }
    }
}
