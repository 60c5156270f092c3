/*
 * Asks Google Play Services whether it is usable in the given context, and logs a warning with the
 * result code whenever it is not.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tormebex.nsdk.geolocation.logging.provider.LoggerHolder

fun arePlayServicesAvailable(applicationContext: Context): Boolean {
  val googlePlayServiceAvailabilityCode = GoogleApiAvailability.getInstance()
    .isGooglePlayServicesAvailable(applicationContext)

  // Only SUCCESS counts as available. Every other code returns false, including codes the user
  // could resolve by updating or enabling Play Services.
  return (if (googlePlayServiceAvailabilityCode == ConnectionResult.SUCCESS) {
    true
  } else {
    val message = "Google Play Services are not available; resultCode = " +
      googlePlayServiceAvailabilityCode
    LoggerHolder.logger.w("PLAY_SERVICES", message)
    false
  })
}
