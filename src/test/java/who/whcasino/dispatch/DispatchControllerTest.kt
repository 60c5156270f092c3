/*
 * Robolectric tests of rate-my-app on the casino screen. The first test takes the configuration
 * from an over-the-air server shared by the class, and a page event reaching its threshold shows
 * the rate dialog. The second drives RateMyAppSdkImpl directly with a built configuration and a
 * controllable clock. It covers the event interval, the AND strategy, and no further dialog after
 * the neutral button. Dialogs are read with ShadowDialog after the main looper is idled.
 */
package who.whcasino.dispatch

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import casinopage.CasinoPage
import com.tormebex.nsdk.ratemyapp.config.RateMyAppConfiguration.EventStrategy
import com.tormebex.nsdk.ratemyapp.config.rateMyAppConfiguration
import com.tormebex.ota.update.OverTheAirManager
import com.tormebex.ota.update.awaitMain
import com.tormebex.ota.update.newConfigUpdateProcess
import com.tormebex.ota.update.serveConfig
import com.tormebex.ota.update.startOtaServer
import com.tormebex.ota.update.stop
import com.tormebex.ratemyapp.RateMyAppSdkImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import otaserver.OtaServer
import who.whcasino.content.view.CasinoActivity

/**
 * Rate-my-app on the casino screen, configured over the air (the rateMyApp component).
 */
@RunWith(RobolectricTestRunner::class)
class DispatchControllerTest {

    companion object {
        private lateinit var server: OtaServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves every test in the class and is stopped after the last one.
            server = startOtaServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun aConfiguredPageEventReachingItsThresholdShowsTheRateDialog() {
        newConfigUpdateProcess()
        CasinoPage.resetPage()
        server.serveConfig("rateMyApp" to "1.1.0")
        // An interval of 0 counts every delivery, and two deposit events reach the threshold.
        server.serve("/rateMyApp.json", """{"version":2,"minEventInterval":0,"eventsToThreshold":{"wh.casino.event.deposit":2}}""")
        // The start's update flow fetches the newer rateMyApp configuration.
        val casino = Robolectric.buildActivity(CasinoActivity::class.java).setup().get()
        // Waits on the main thread until the stored rateMyApp configuration mentions deposit,
        // meaning the served version was fetched.
        awaitMain { "deposit" in OverTheAirManager().getConfiguration(casino, "rateMyApp") }

        DispatchController(casino).startDispatching()
        CasinoPage.deliver("wh.casino.event.deposit", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        // One deposit is below the threshold of 2; the second delivery shows the dialog.
        assertNull(latestDialog())
        CasinoPage.deliver("wh.casino.event.deposit", "{}")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(latestDialog()!!.isShowing)
    }

    @Test
    fun eventsCountOncePerIntervalAllAreNeededAndDoNotShowAgainStopsAsking() {
        // The clock lambda reads this variable, so the test sets time explicitly.
        var now = 0L
        val configuration = rateMyAppConfiguration {
            minEventInterval = 1000
            eventStrategy = EventStrategy.AND
            eventsToThresholds = mapOf("login" to 1, "game" to 2)
        }
        val casino = Robolectric.buildActivity(CasinoActivity::class.java).setup().get()
        val rateMyApp = RateMyAppSdkImpl(casino, { configuration }, { now })
        rateMyApp.setOnConditionsMetCallback(casino)

        // At time 0 the first game counts as 1. The second, within 1000 ms, is ignored. At 1000
        // game counts as 2 and meets its threshold, but with AND the missing login keeps the
        // dialog hidden.
        rateMyApp.publish("game")
        rateMyApp.publish("game") // within the interval: not counted
        now = 1000
        rateMyApp.publish("game")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(latestDialog())
        rateMyApp.publish("login")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)

        // After the neutral button, three more events a second apart would meet both thresholds
        // again. The latest dialog is still the same one, so nothing new is shown.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        listOf("game", "login", "game").forEach { now += 1000; rateMyApp.publish(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dialog, latestDialog())
    }
}
