package com.tormebex.geolocation.domain

import com.tormebex.geolocation.GeolocationDevice
import com.tormebex.geolocation.GeolocationDevice.MADRID
import com.tormebex.geolocation.GeolocationDevice.ROME
import com.tormebex.geolocation.GeolocationDevice.awaitMain
import com.tormebex.geolocation.GeolocationDevice.place
import com.tormebex.nsdk.geolocation.config.GeoConfigDefaults
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.ALLOWED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.BANNED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.TIMEOUT
import com.tormebex.nsdk.geolocation.repository.RepositoryFactory
import devicelocation.HostGeocoder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class ActivityGeolocationCheckerTest {

    private val checker get() = CheckerInjector.geolocationChecker(RuntimeEnvironment.getApplication())
    private val store get() = RepositoryFactory.geoRepository(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = GeolocationDevice.start()

    /** One check of the device where it is; the state the checker answers. */
    private fun check(): GeolocationResultState {
        var state: GeolocationResultState? = null
        checker.performGeoCheck { state = it.state }
        awaitMain { state != null }
        return state!!
    }

    @Test
    fun aBlacklistBansItsCountriesAWhitelistAllowsOnlyItsOwn() {
        // The app's own list: a blacklist.
        assertEquals(listOf(ALLOWED, BANNED), listOf(MADRID to "ES", ROME to "IT").map { place(it.first, it.second); check() })

        ActivityGeolocationChecker.setupGeolocationWithWhitelist(listOf("IT"), 240, 30L, "", "")
        GeolocationDevice.newChecker()
        assertEquals(listOf(BANNED, ALLOWED), listOf(MADRID to "ES", ROME to "IT").map { place(it.first, it.second); check() })
    }

    @Test
    fun pastTheCachedCountrysLifetimeAFreshFixIsAwaitedUntilTheTimeOut() {
        place(MADRID, "ES")
        assertEquals(ALLOWED, check())

        // The last known fix is now in a banned country, but the country found a minute ago is too old to go with it.
        GeoConfigDefaults.defaultConfig.apply { maxCachedLocationAgeInSeconds = 60; locationTimeoutInSeconds = 1 }
        place(ROME, "IT")
        store.lastKnownCountryTime -= 61_000
        assertEquals(TIMEOUT, check())

        // Told to, the time-out falls back on the cached country.
        GeoConfigDefaults.defaultConfig.useCachedCountryCode = true
        assertEquals(ALLOWED, check())
    }

    @Test
    fun aCountryFoundAnHourAgoBeforeTheDeviceRestartedIsTooOldForTheCachedFix() {
        GeoConfigDefaults.defaultConfig.apply { maxCachedLocationAgeInSeconds = 60; locationTimeoutInSeconds = 1 }
        place(ROME, "IT")
        // The device has just started again (its elapsed-realtime clock restarted), and the store still holds the
        // country found an hour ago.
        store.lastKnownCountryTime = System.currentTimeMillis() - Duration.ofHours(1).toMillis()
        assertEquals(TIMEOUT, check())
    }
}
