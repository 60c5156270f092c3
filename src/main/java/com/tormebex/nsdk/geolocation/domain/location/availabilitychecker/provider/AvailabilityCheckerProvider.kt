/*
 * Holds a replaceable factory for availability checkers, which by default builds one backed by the
 * location-mode setting.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider

import android.content.Context
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.AvailabilityChecker
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.LocationSettingsAvailabilityChecker

object AvailabilityCheckerProvider {

    /**
     * Because this is a mutable var, reassigning it changes which checker every later call
     * produces.
     */
    var provide: (Context) -> AvailabilityChecker = {
        LocationSettingsAvailabilityChecker(it)
    }
}
