/*
 * Drives the geolocation screen through two of its states: a refused location permission and
 * location turned off on the device. Each test first prepares the device with
 * GeolocationDevice.start and then builds the activity. It reads the description text to learn
 * which state the screen shows, then clicks the primary button and checks which system screen is
 * launched. The geocoder is replaced by the HostGeocoder shadow for the whole class.
 */
package com.tormebex.geolocation.view

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import com.tormebex.geolocation.GeolocationDevice
import com.tormebex.nsdk.geolocation.R
import devicelocation.HostGeocoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class GeolocationActivityTest {

    /**
     * Creates, starts and resumes the activity, then drains the main looper so anything posted
     * during start-up has updated the views before a test reads them.
     */
    private fun screen() = Robolectric.buildActivity(GeolocationActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun GeolocationActivity.description() = requireViewById<TextView>(R.id.geolocation_description).text
    private fun GeolocationActivity.primary() = requireViewById<Button>(R.id.geolocation_primary_action_button)

    @Test
    fun aRefusedPermissionEndsInTheSettingsPath() {
        // With the permission refused up front, the first screen asks to check, and the button
        // requests ACCESS_FINE_LOCATION and nothing else.
        GeolocationDevice.start(grantPermission = false)
        val screen = screen()
        assertEquals(screen.getString(R.string.whn_geo_description_check), screen.description())

        screen.primary().performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // Refused with "don't ask again": the system will not ask any more, so the way is the app's settings.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idling runs whatever the result posted to the main looper before the description is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.whn_geo_permission_denied), screen.description())

        screen.primary().performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this package through a package: URI, so it opens this app's
        // own details page.
        assertEquals(Uri.fromParts("package", screen.packageName, null), settings.data)
    }

    @Test
    fun locationTurnedOffAsksToTurnItOn() {
        GeolocationDevice.start()
        // The default start grants the permission, and the shadow then reports location off. This
        // has to happen before screen() so the first check already sees it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val screen = screen()
        assertEquals(screen.getString(R.string.whn_geo_enable_location), screen.description())

        screen.primary().performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }
}
