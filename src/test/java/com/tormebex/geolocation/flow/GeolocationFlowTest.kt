/*
 * Runs the app's start with the geolocation flow and checks three outcomes. An allowed location
 * closes the block screen and stops the flow, and later starts skip the flow. A banned country
 * keeps the block screen up, and backing out of it finishes the launcher. After the start, a block
 * screen opened by the foreground re-check and then cancelled still finishes the casino screen.
 * Results travel by hand: the test builds GeolocationActivity from the intent the launcher started
 * for a result and feeds its result back with receiveResult. Flow progress is read from the
 * NavigationStateStore log tag, and every launched activity is torn down after each test.
 */
package com.tormebex.geolocation.flow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import casinopage.CasinoPage
import com.tormebex.firsttimelogin.view.FirstTimeLoginActivity
import com.tormebex.geolocation.GeolocationDevice
import com.tormebex.geolocation.GeolocationDevice.MADRID
import com.tormebex.geolocation.GeolocationDevice.ROME
import com.tormebex.geolocation.GeolocationDevice.awaitMain
import com.tormebex.geolocation.GeolocationDevice.place
import com.tormebex.geolocation.view.GeolocationActivity
import com.tormebex.nsdk.geolocation.R
import com.tormebex.nsdk.geolocation.domain.location.checker.injector.CheckerInjector
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import devicelocation.HostGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** The geolocation flow in the app's start (OTA update, geolocation, special offers, first-time login). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class GeolocationFlowTest {

    @Before
    fun setUp() {
        CasinoPage.resetPage()
        GeolocationDevice.start()
    }

    /**
     * Every activity started by launch(), in order, for closeApp to tear down.
     */
    private val launched = mutableListOf<ActivityController<Activity>>()

    /** The app launched; it is closed after the test, as the navigator (one a process) expects. */
    private fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { launched += it }
    }

    @After
    fun closeApp() = launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /** The block screen the start opens for a result from the launcher activity. */
    private fun blockScreen(launcher: Activity): IntentForResult {
        // Peeks first so that the intent stays queued for the read that follows.
        awaitMain { shadowOf(launcher).peekNextStartedActivityForResult() != null }
        return shadowOf(launcher).nextStartedActivityForResult
            .also { assertEquals(GeolocationActivity::class.java.name, it.intent.component!!.className) }
    }

    /** Waits until the start's navigator logs [state] for the geolocation flow. */
    private fun awaitFlowState(state: String) = awaitMain {
        // Matches the navigator's exact log line, including the flow's class name, so a renamed
        // state or class makes the wait time out.
        ShadowLog.getLogsForTag("NavigationStateStore").any { it.msg == "State: $state(clazz=class ${GeolocationFlow::class.java.name})" }
    }

    @Test
    fun anAllowedLocationPassesTheStart() {
        place(MADRID, "ES")

        // No country is known yet: the block screen checks, and closes on an allowed country.
        val launcher = launch()
        val started = blockScreen(launcher.get())
        // Building the screen from the started intent plays the part of the system launching it.
        val screen = Robolectric.buildActivity(GeolocationActivity::class.java, started.intent).setup().get()
        awaitMain { screen.isFinishing }
        // The screen reports RESULT_OK, which the test then hands to the launcher itself.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The result is delivered between pause and resume, as Android delivers activity results
        // to a paused activity before resuming it.
        launcher.pause()
        shadowOf(launcher.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        launcher.resume()
        awaitFlowState("FlowStopped")
        // A stopped flow must leave the launcher open.
        assertFalse(launcher.get().isFinishing)

        // With the country known, the next start checks without the screen.
        launcher.pause().stop().destroy()
        val next = launch().get()
        // FlowSkipped instead of a screen: this start's check ran without GeolocationActivity.
        awaitFlowState("FlowSkipped")
        // Other activities the start opened for a result are ignored; only a GeolocationActivity
        // makes this fail.
        assertNull(shadowOf(next).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == GeolocationActivity::class.java.name })
    }

    @Test
    fun aBannedCountryEndsInTheBannedState() {
        place(ROME, "IT")

        val launcher = launch()
        val started = blockScreen(launcher.get())
        val screen = Robolectric.buildActivity(GeolocationActivity::class.java, started.intent).setup().get()
        val description = screen.requireViewById<TextView>(R.id.geolocation_description)
        // The description changes to the banned text once the check answers, so waiting on the
        // text waits for the check.
        awaitMain { description.text == screen.getString(R.string.whn_geo_description_banned_country) }
        assertEquals(screen.getString(R.string.whn_geo_retry), screen.requireViewById<Button>(R.id.geolocation_primary_action_button).text)
        // On a banned country the screen stays up and offers retry instead of closing.
        assertFalse(screen.isFinishing)

        // Leaving the screen there ends the app.
        screen.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // Unlike the allowed case, the launcher gets the cancel without a pause and resume and
        // must finish itself, ending the app.
        shadowOf(launcher.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(launcher.get().isFinishing)
    }

    @Test
    fun afterTheStartARefusedBlockScreenStillClosesTheCasinoScreen() {
        place(MADRID, "ES")
        var checked = false
        // A check made before launch records Madrid, so the start passes geolocation without the
        // block screen.
        CheckerInjector.geolocationChecker(RuntimeEnvironment.getApplication()).performGeoCheck { checked = true }
        awaitMain { checked }
        // Notifications are set as enabled before launch, as part of the returning user's state
        // that the start reads.
        NotificationSettingsRepositoryProvider.notificationSettingsRepository(RuntimeEnvironment.getApplication()).setNotificationEnabled(true)

        // A returning user's start passes the check and ends with "later" on the first-time login screen.
        val casino = launch()
        // tertiaryButton is the "later" choice, and the R named here is the app module's, not the
        // geolocation R imported above.
        Robolectric.buildActivity(FirstTimeLoginActivity::class.java).setup().get().findViewById<View>(who.whcasinospain.R.id.tertiaryButton).performClick()
        casino.pause().resume()
        // Waiting for NavigationFinished makes sure the start's navigator is done before the
        // re-check opens its screen.
        awaitMain { ShadowLog.getLogsForTag("NavigationStateStore").any { it.msg.contains("NavigationFinished") } }

        // The foreground re-check then opens the block screen, and the user leaves it there.
        GeolocationActivity.start(casino.get() as AppCompatActivity)
        val block = shadowOf(casino.get()).nextStartedActivityForResult
        // No screen is built: only the cancel result is fed to the casino screen, which must then
        // finish.
        shadowOf(casino.get()).receiveResult(block.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(casino.get().isFinishing)
    }
}
