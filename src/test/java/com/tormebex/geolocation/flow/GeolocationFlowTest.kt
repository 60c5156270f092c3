package com.tormebex.geolocation.flow

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.geolocation.GeolocationDevice
import com.tormebex.geolocation.GeolocationDevice.MADRID
import com.tormebex.geolocation.GeolocationDevice.ROME
import com.tormebex.geolocation.GeolocationDevice.awaitMain
import com.tormebex.geolocation.GeolocationDevice.place
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.geolocation.view.GeolocationActivity
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.geolocation.R
import devicelocation.HostGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class GeolocationFlowTest {

    private val root = Robolectric.setupActivity(AppCompatActivity::class.java)
    private var skipped = 0
    private val flow by lazy { GeolocationFlow().apply { skip = { skipped++ } } }

    @Before
    fun setUp() = GeolocationDevice.start()

    /** The flow's block screen, started for a result from the root activity and run. */
    private fun blockScreen(): GeolocationActivity {
        val started = shadowOf(root).nextStartedActivityForResult
        assertEquals(GeolocationActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(GeolocationActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun anAllowedLocationPassesTheStart() {
        place(MADRID, "ES")

        // No country is known yet: the block screen checks, and closes on an allowed country.
        flow.start(FlowStartBundle(root, Bundle.EMPTY))
        val screen = blockScreen()
        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The next start checks without the screen.
        flow.start(FlowStartBundle(root, Bundle.EMPTY))
        awaitMain { skipped == 1 }
        assertNull(shadowOf(root).nextStartedActivityForResult)
    }

    @Test
    fun aBannedCountryEndsInTheBannedState() {
        place(ROME, "IT")

        flow.start(FlowStartBundle(root, Bundle.EMPTY))
        val screen = blockScreen()
        val description = screen.requireViewById<TextView>(R.id.geolocation_description)
        awaitMain { description.text == screen.getString(R.string.whn_geo_description_banned_country) }

        assertEquals(screen.getString(R.string.whn_geo_retry), screen.requireViewById<Button>(R.id.geolocation_primary_action_button).text)
        assertFalse(screen.isFinishing)
        assertEquals(0, skipped)
    }

    @Test
    fun theForegroundReCheckBlocksOnceTheDeviceIsInABannedCountry() {
        place(MADRID, "ES")
        var checked = false
        CheckerInjector.geolocationChecker(root).performGeoCheck { checked = true }
        awaitMain { checked }

        place(ROME, "IT")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ActivityGeolocationChecker.registerForegroundCheck(host.get())
        awaitMain { shadowOf(host.get()).peekNextStartedActivityForResult() != null }
        assertEquals(GeolocationActivity::class.java.name,
            shadowOf(host.get()).nextStartedActivityForResult.intent.component!!.className)

        // Back in the foreground within ten minutes: no second check.
        host.pause().stop().restart().start().resume()
        assertNull(shadowOf(host.get()).nextStartedActivityForResult)
    }
}
