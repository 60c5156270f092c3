/*
 * Builds one GeoChecker for the process on the first request and caches it for all later calls.
 * The first call reads the enable flag from the default shared preferences. It then assembles
 * storage, the location source, geocoder, permission and availability checkers, a single-thread
 * executor and the country policy, and hands them to GeolocationCheckerFactory. Later calls skip
 * all of this and return the cached checker, so the context they pass is ignored.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.injector

import android.content.Context
import android.preference.PreferenceManager
import com.tormebex.nsdk.geolocation.clock.Clock
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.domain.access.factory.CountryPolicyFactory
import com.tormebex.nsdk.geolocation.domain.geocoder.factory.GeocoderFactory
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.arePlayServicesAvailable
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.creator.LocationProviderCreator
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider.AvailabilityCheckerProvider
import com.tormebex.nsdk.geolocation.domain.location.checker.GeoChecker
import com.tormebex.nsdk.geolocation.domain.location.checker.factory.GeolocationCheckerFactory
import com.tormebex.nsdk.geolocation.domain.location.provider.LocationProviderSelectorImpl
import com.tormebex.nsdk.geolocation.permission.PermissionFactory
import com.tormebex.nsdk.geolocation.repository.RepositoryFactory
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

object CheckerInjector {

    /**
     * Unset until the first geolocationChecker call, and only read behind the isInitialized guard.
     */
    private lateinit var instance: GeoChecker

    @JvmStatic
    fun geolocationChecker(context: Context): GeoChecker {
        if (!::instance.isInitialized) {
            // A missing key counts as enabled. The value is read only once, so changing this
            // preference later does not affect the cached checker while the process lives.
            val geoCheckEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pk_geo_check", true)
            val repository = RepositoryFactory.geoRepository(context)
            val locationSource = LocationProviderSelectorImpl(
                fallbackProvider = LocationProviderCreator().create(
                    context,
                    ::arePlayServicesAvailable
                )
            )
            val config = GeoConfigDefaults.defaultConfig
            // Wall-clock time: the check times are stored and outlive a reboot, which restarts the
            // elapsed-realtime clock.
            val timeProvider = object : Clock { override val timestamp get() = System.currentTimeMillis() }
            val geocoder = GeocoderFactory.compositeCountryReverseGeocoder(context)
            val permissionChecker = PermissionFactory.permissionChecker(context)
            val availabilityChecker = AvailabilityCheckerProvider.provide(context)
            // One worker thread, so tasks submitted to it run one at a time in submission order.
            val executor = Executors.newSingleThreadExecutor()
            // Built from config.geoStrategy, so it must come after the config lookup above.
            val strategy = CountryPolicyFactory().create(config.geoStrategy)
            val factory = GeolocationCheckerFactory(
                repository, locationSource, config, timeProvider,
                geocoder, permissionChecker, availabilityChecker,
                executor, strategy
            )
            instance = factory.create(geoCheckEnabled)
        }
        return instance
    }
}
