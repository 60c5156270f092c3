/*
 * Reports location as available whenever the device's secure location-mode setting is anything
 * other than zero.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker

import android.content.Context
import android.provider.Settings

class LocationSettingsAvailabilityChecker(private val context: Context) : AvailabilityChecker {
    override fun isAvailable(): Boolean {
        // The two-argument getInt has no default, so it throws SettingNotFoundException if the
        // setting is absent.
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != 0

    }

}
