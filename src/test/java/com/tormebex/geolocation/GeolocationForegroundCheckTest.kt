/*
 * Checks the foreground re-check registered by ActivityGeolocationChecker.registerForegroundCheck.
 * After time in the background, a new check runs only once more than ten minutes have passed, and
 * in a banned country it starts GeolocationActivity for a result from the screen that registered.
 * The test first completes a check in Madrid, moves the clock an hour, registers on one screen and
 * covers it with another. It then moves the device to Rome and sends the top screen away for 5
 * minutes and then for 6. awayFor moves the shadow main looper's clock, which is the time the
 * instrumented package reads.
 */
package com.tormebex.geolocation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.geolocation.GeolocationDevice.MADRID
import com.tormebex.geolocation.GeolocationDevice.ROME
import com.tormebex.geolocation.GeolocationDevice.awaitMain
import com.tormebex.geolocation.GeolocationDevice.place
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.geolocation.view.GeolocationActivity
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import devicelocation.HostGeocoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import who.whcasinospain.DeviceTestRunner
import who.whcasinospain.settle

/**
 * The foreground re-check, on the process lifecycle (its own class: the lifecycle library starts once a
 * process, and the host creates the application anew for each test). The check's interval is read from
 * the device's clock: its package is instrumented, so that its clock reads are the host's clock, which
 * the test moves on.
 */
@RunWith(DeviceTestRunner::class)
@Config(shadows = [HostGeocoder::class], instrumentedPackages = ["com.tormebex.geolocation.foregroundcheck"])
class GeolocationForegroundCheckTest {

    /**
     * Stopping and restarting the only started screen takes the app to the background and back,
     * and idleFor between the two moves the clock by [time] while it is away.
     */
    private fun awayFor(screen: ActivityController<*>, time: Duration) {
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(time)
        screen.restart().start().resume()
    }

    @Test
    fun comingBackAfterTheIntervalReChecksAndBlocksInABannedCountry() {
        GeolocationDevice.start()
        place(MADRID, "ES")
        var checked = false
        // The first check, in Madrid, runs to completion before the clock moves.
        CheckerInjector.geolocationChecker(RuntimeEnvironment.getApplication()).performGeoCheck { checked = true }
        awaitMain { checked }

        // The device has been on for an hour; the check registered on a screen passes at once. Another
        // screen of the app then covers it, and the device is taken to a banned country.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ActivityGeolocationChecker.registerForegroundCheck(host.get())
        // Lets the registered check finish in Madrid before the host screen is covered.
        settle()
        host.pause().stop()
        val top = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The device moves to Rome after that pass, so only a later re-check can see the banned
        // country.
        place(ROME, "IT")

        // Back in the app within ten minutes: no second check.
        awayFor(top, Duration.ofMinutes(5))
        settle()
        // nextStartedActivityForResult is null when no screen was started for a result, so this
        // asserts that no check opened one.
        assertNull(shadowOf(host.get()).nextStartedActivityForResult)

        // Back after more than ten minutes: the check runs and blocks.
        awayFor(top, Duration.ofMinutes(6))
        // Waits with peek so the intent is not consumed before the assertion reads it.
        awaitMain { shadowOf(host.get()).peekNextStartedActivityForResult() != null }
        assertEquals(GeolocationActivity::class.java.name,
            shadowOf(host.get()).nextStartedActivityForResult.intent.component!!.className)
    }
}
