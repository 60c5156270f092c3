/*
 * Assembles platform service wrappers from the application context held by ApplicationHolder,
 * choosing implementations by SDK level. Each call builds new instances. For networking, a
 * callback-based monitor is used from Android N onward and a broadcast-based one before that. When
 * the system service is not a ConnectivityManager, a no-op proxy is returned instead.
 */
package com.tormebex.util.services

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.tormebex.util.NoOpFactory
import com.tormebex.util.service.ServiceStarter
import com.tormebex.util.service.network.BroadcastNetworkMonitor
import com.tormebex.util.service.network.ConnectivityManagerAdapter
import com.tormebex.util.service.network.NetworkCallbackMonitor
import com.tormebex.util.service.network.NetworkMonitor
import com.tormebex.util.service.vibration.VibrationController
import com.tormebex.util.services.ApplicationHolder.getApplication as getApplicationContext

object ForegroundServiceFactory {

  @JvmStatic
  fun foregroundServiceStarter(): ServiceStarter {
    return ServiceStarter(getApplicationContext(),
        Build.VERSION.SDK_INT, IntentFactory.intentFactory()
    )
  }

  @JvmStatic
  fun vibrationService() : VibrationController {
    // vibratorWrapper throws RuntimeException when VIBRATE is not granted, so this call can throw
    // too.
    return VibrationController(
        VibratorProvider.vibratorWrapper()
    )
  }

  @JvmStatic
  fun connectivityService(): NetworkMonitor {
    val connectivityService = getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
    return if (connectivityService is ConnectivityManager) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        NetworkCallbackMonitor(
            ConnectivityManagerAdapter(connectivityService)
        )
      } else {
        BroadcastNetworkMonitor(ConnectivityManagerAdapter(connectivityService), getApplicationContext())
      }
    } else {
      // The no-op monitor answers false, zero or null to every call instead of failing.
      NoOpFactory.noOpOf(NetworkMonitor::class.java)
    }
  }
}
