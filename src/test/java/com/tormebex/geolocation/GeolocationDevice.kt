/*
 * Shared device setup for the geolocation tests. start() drops the process-wide checker and its
 * store so the next lookup builds them from the current config, then grants fine location. place()
 * makes HostGeocoder answer a country for a coordinate and sets that coordinate as the last known
 * GPS fix. awaitMain polls while idling the main looper, because check results come from another
 * thread and arrive through it. Tests call start() before the first check and place() before each
 * check.
 */
package com.tormebex.geolocation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.geolocation.persistence.factory.PersistenceFactory
import devicelocation.HostGeocoder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device side of the geolocation tests: a fresh checker, the permission, where the device is. */
object GeolocationDevice {
    /**
     * Each pair is latitude to longitude, in the order place() reads them.
     */
    val MADRID = 40.4168 to -3.7038
    val ROME = 41.9028 to 12.4964

    private val app get() = RuntimeEnvironment.getApplication()

    /** A device that has not checked yet (the app's start has set geolocation up). */
    fun start(grantPermission: Boolean = true) {
        newChecker()
        if (grantPermission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The checker and its store are built once per process from the config of the time: drop them. */
    fun newChecker() = listOf(CheckerInjector::class.java to "instance", PersistenceFactory::class.java to "sharedPreferencesPersistence")
        .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }

    /** The device's last known fix is [place], which the geocoder puts in [country]. */
    fun place(place: Pair<Double, Double>, country: String) {
        HostGeocoder.place(place.first, place.second, country)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place.first
            longitude = place.second
            // The fix is stamped with the current time, so any age check sees it as new.
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /** Runs the main looper until [done]: the checks answer from their own thread. */
    fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done()) {
            // Fails with "timed out" after five seconds instead of hanging the test.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The sleep gives the checker's thread time to post before the looper is idled.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
