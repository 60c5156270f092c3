/*
 * Follows a forced update from the launcher activity. CasinoActivity starts
 * OverTheAirUpdateActivity when the served config names a newer version, and that activity starts
 * ForceUpdateActivity; the tests build each activity from the intent captured from the previous
 * one. An OtaServer started once per class serves the config and the APK. @Before rebuilds the
 * config update's lazy objects, so each test fetches afresh, and serves version 1.1 unless the
 * test overrides it. Downloads go to the shadowed DeviceDownloadManager, and the tests complete
 * them by request id. Screen texts are read only while shown, so a hidden control reads as null.
 */
package com.tormebex.ota.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.tormebex.nsdk.ota.R
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity
import com.tormebex.ota.update.configPath
import com.tormebex.ota.update.awaitMain
import com.tormebex.ota.update.newConfigUpdateProcess
import com.tormebex.ota.update.serveConfig
import com.tormebex.ota.update.startOtaServer
import com.tormebex.ota.update.stop
import com.tormebex.ota.view.OverTheAirUpdateActivity
import devicedownloads.DeviceDownloadManager
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest
import otaserver.OtaServer
import who.whcasino.content.view.CasinoActivity

/**
 * Forced update from the app's start: the navigator's first flow asks the stand-in server for the
 * remote version, and a newer one opens the update screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceDownloadManager::class])
class ForceUpdateTest {

    /**
     * The server outlives individual tests; starting it sets the host property the app reads, and
     * stopping it clears that property.
     */
    companion object {
        private lateinit var server: OtaServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startOtaServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Extracted again on every read, so it always reaches the shadow of the current application's
     * download service.
     */
    private val downloads: DeviceDownloadManager
        get() = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE))

    private lateinit var casino: CasinoActivity
    private lateinit var ota: OverTheAirUpdateActivity
    private lateinit var updateIntent: Intent

    @Before
    fun serveNewerVersion() {
        // Discards the config API and updater built by an earlier test, so the next launch asks
        // the server again.
        newConfigUpdateProcess()
        // Clears the recorded paths, so a test sees only its own requests.
        server.requested.clear()
        serveVersion("1.1", "casino-1.1.apk")
        server.serve("/casino-1.1.apk", "apk")
    }

    /**
     * `extra` is placed at the start of the JSON object, before "entities", so it carries its own
     * trailing comma. The download URL is the server's base URL plus the file name, for example
     * "${server.url}casino-1.1.apk".
     */
    private fun serveVersion(version: String, file: String) =
        server.serveConfig(extra = """"version":"$version","downloadUrl":"${server.url}$file",""")

    /** Starts the app's launcher activity and follows the update screens it opens. */
    private fun launch(): ActivityController<ForceUpdateActivity> {
        casino = Robolectric.buildActivity(CasinoActivity::class.java).setup().get()
        // The version answer arrives on the main looper, so the start of the update screen is
        // awaited rather than expected right after setup.
        awaitMain { shadowOf(casino).peekNextStartedActivityForResult() != null }
        ota = Robolectric.buildActivity(OverTheAirUpdateActivity::class.java,
            shadowOf(casino).nextStartedActivityForResult.intent).setup().get()
        // The update screen is started for a result, and its intent is kept so that a test can
        // hand that result back to `ota`.
        updateIntent = shadowOf(ota).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ForceUpdateActivity::class.java, updateIntent).setup()
    }

    /**
     * Returns null for a missing or hidden view, so a null check proves that a control is not
     * offered.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    private fun Activity.click(id: Int) {
        // The screen's animation loads off the main thread; its closing run needs it.
        findViewById<LottieAnimationView>(R.id.ota_image)?.let { image -> awaitMain { image.composition != null } }
        findViewById<View>(id)!!.performClick()
        // Lets the screen's closing animation run to its end, and the download's progress be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    /** The download service numbers its requests from 0. */
    private fun requestedUrl(id: Long) = Shadow.extract<ShadowRequest>(downloads.getRequest(id)).uri.toString()

    @Test
    fun aNewerRemoteVersionLeadsToTheDownloadScreenThenProgressSettingsAndInstall() {
        // The controller is kept so the test can later cycle the screen's lifecycle.
        val controller = launch()
        val update = controller.get()
        assertEquals("Nueva versión disponible", update.text(R.id.ota_title))

        update.click(R.id.ota_download_now)
        assertEquals("Descargando", update.text(R.id.ota_title))
        // Request 0 is the first download, for the URL named in the served config.
        assertEquals("${server.url}casino-1.1.apk", requestedUrl(0))

        // Marks request 0 as finished; one second of looper time then lets the screen read the
        // outcome.
        downloads.complete(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The app may not install packages yet: the settings screen leads to the permission.
        assertEquals("Permiso necesario", update.text(R.id.ota_title))
        update.click(R.id.ota_settings)
        // The settings page is started from the application context, so it is read from the
        // application's shadow.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Taking the screen through stop and back to resume makes it check the install permission
        // again, which is now granted, and show the finished download.
        controller.pause().stop().restart().start().resume()
        assertEquals("Descarga completada", update.text(R.id.ota_title))
        update.click(R.id.ota_install_now)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aRemoteVersionNotNewerOpensNoScreenAndTheComponentCheckRuns() {
        // Overrides the 1.1 served in @Before with 1.0, the same version as in configPath, so it
        // is not newer.
        serveVersion("1.0", "casino-1.0.apk")
        casino = Robolectric.buildActivity(CasinoActivity::class.java).setup().get()
        // Asked twice: for the version, then for the components.
        awaitMain { server.requested.size == 2 }
        // Both requests go to the same config path.
        assertEquals(listOf(configPath, configPath), server.requested)
        val started = shadowOf(casino).nextStartedActivityForResult?.intent?.component?.className
        // Another activity may start, but never the update screen.
        assertNotEquals(OverTheAirUpdateActivity::class.java.name, started)
    }

    @Test
    fun laterOnlyWhenOptionalEndsTheFlowWhileARequiredUpdateCannotBeLeft() {
        val optional = launch().get()
        assertEquals("Más tarde", optional.text(R.id.ota_download_later))
        // For an optional update, "later" finishes the screen with RESULT_OK.
        optional.click(R.id.ota_download_later)
        assertTrue(optional.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(optional).resultCode)
        // The activities are built separately, so the result is handed back by hand; the OTA
        // screen then finishes on its own.
        shadowOf(ota).receiveResult(updateIntent, Activity.RESULT_OK, null)
        awaitMain { ota.isFinishing }

        // Only isRequired changes for the second launch; copy() keeps every other field of the
        // config.
        ForceUpdateConfigInjector.forceUpdateConfig = ForceUpdateConfigInjector.forceUpdateConfig.copy(isRequired = true)
        val required = launch().get()
        assertNull(required.text(R.id.ota_download_later))
        // While the update is required, back does not finish the screen.
        required.onBackPressed()
        assertFalse(required.isFinishing)
    }

    @Test
    fun aFailedDownloadShowsTheErrorAndRetryDownloadsAgain() {
        // missing.apk is never served, so the download ends with the server's 404.
        serveVersion("1.1", "missing.apk")
        val update = launch().get()
        update.click(R.id.ota_download_now)
        downloads.complete(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Error del servidor (HTTP 404).", update.text(R.id.ota_description))

        update.click(R.id.ota_retry)
        assertEquals("Descargando", update.text(R.id.ota_title))
        // Retry makes a new request, id 1, for the same URL.
        assertEquals("${server.url}missing.apk", requestedUrl(1))
    }
}
