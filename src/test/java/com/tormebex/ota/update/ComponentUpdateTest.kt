/*
 * Checks the over-the-air component update against a local OtaServer that starts once for the
 * class and stops after it. Before each test newConfigUpdateProcess runs and the server's request
 * log is cleared, so each test asserts exactly the paths its own run fetched, in order.
 * updateComponents starts checkComponentUpdate and waits on the main thread until its callback
 * fires. Tests serve a version listing and component bodies, then compare the fetches and the
 * configuration read back.
 */
package com.tormebex.ota.update

import com.tormebex.featuretoggle.ota.FeatureToggleConfigLoader
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import otaserver.OtaServer

/**
 * Component configuration update behind the app's start (its components and the OTA host setting).
 */
@RunWith(RobolectricTestRunner::class)
class ComponentUpdateTest {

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

    @Before
    fun newProcess() {
        newConfigUpdateProcess()
        server.requested.clear()
    }

    private fun updateComponents() {
        var done = false
        // The callback only sets done; awaitMain holds the test until it is true.
        OverTheAirManager().checkComponentUpdate(app) { done = true }
        awaitMain { done }
    }

    @Test
    fun aNewerComponentIsFetchedValidatedStoredAndReadBack() {
        server.serveConfig("featureToggles" to "2.1.0")
        server.serve("/featureToggles.json", """{"enableRateMyApp": false}""")

        updateComponents()

        // The version listing is fetched first, then only the component whose version 2.1.0 was
        // newer.
        assertEquals(listOf(configPath, "/featureToggles.json"), server.requested)
        assertFalse(FeatureToggleConfigLoader(app).getConfiguration().enableRateMyApp)

        // A new process reads the stored copy, and does not fetch the same version again.
        newConfigUpdateProcess()
        server.requested.clear()
        assertFalse(FeatureToggleConfigLoader(app).getConfiguration().enableRateMyApp)
        updateComponents()
        // The stored 2.1.0 matches the listing, so the second run fetches only the listing.
        assertEquals(listOf(configPath), server.requested)
    }

    @Test
    fun onlyDeclaredComponentsNewerThanTheirCopyAreFetchedAndAnInvalidOneIsRejected() {
        val defaultUrlHandlers = OverTheAirManager().getConfiguration(app, "urlHandlers")
        server.serveConfig("rateMyApp" to "1.0.0", "gameUrlHandlers" to "0.9", "unknown" to "9.0.0", "urlHandlers" to "3.0.0")
        listOf("rateMyApp", "gameUrlHandlers", "unknown").forEach { server.serve("/$it.json", "{}") }
        server.serve("/urlHandlers.json", "\"not a configuration\"")

        updateComponents()

        // Of four listed components only urlHandlers is fetched; its body, a JSON string rather
        // than an object, is rejected, so the default read before stays in place.
        assertEquals(listOf(configPath, "/urlHandlers.json"), server.requested)
        assertEquals(defaultUrlHandlers, OverTheAirManager().getConfiguration(app, "urlHandlers"))
    }

    @Test
    fun aRateMyAppConfigurationWithAnUnknownStrategyIsRejected() {
        val defaultRateMyApp = OverTheAirManager().getConfiguration(app, "rateMyApp")
        server.serveConfig("rateMyApp" to "1.1.0")
        // The strategy value is unknown, so the fetched body is rejected and the earlier default
        // is kept.
        server.serve("/rateMyApp.json", """{"version":2,"strategy":"SOMETIMES"}""")

        updateComponents()

        assertEquals(listOf(configPath, "/rateMyApp.json"), server.requested)
        assertEquals(defaultRateMyApp, OverTheAirManager().getConfiguration(app, "rateMyApp"))
    }
}
