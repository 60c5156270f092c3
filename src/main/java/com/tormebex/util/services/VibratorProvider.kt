/*
 * Chooses a vibration wrapper for the device: a one-shot wrapper on Android O and later, a legacy
 * one before that, or a logged no-op proxy when no usable vibrator exists. The VIBRATE permission
 * check comes first and throws rather than falling back to the no-op.
 */
package com.tormebex.util.services

import android.Manifest.permission.VIBRATE
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.util.Log
import com.tormebex.util.NoOpFactory
import com.tormebex.util.model.LegacyVibrator
import com.tormebex.util.model.OneShotVibrator
import com.tormebex.util.model.VibrationDevice
import com.tormebex.util.permissions.Permissions
import com.tormebex.util.services.ApplicationHolder.getApplication as getApplicationContext

internal object VibratorProvider {

  fun vibratorWrapper(): VibrationDevice {
    val vibrationService = getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)
    // Because this check precedes the hardware test, a missing permission throws even on devices
    // without a vibrator.
    if (!Permissions.isGranted(VIBRATE)) throw RuntimeException("Vibrator unavailable - Manifest.permission.VIBRATE permission not granted")
    return if (vibrationService is Vibrator && vibrationService.hasVibrator()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        OneShotVibrator(vibrationService)
      } else {
        LegacyVibrator(vibrationService)
      }
    } else {
      // The message separates a Vibrator service without hardware from a missing or non-Vibrator
      // service.
      logAndReturnNoOp(if (vibrationService is Vibrator) {
          "Vibrator unavailable - device hardware does not have the vibrator"
      } else {
          "Vibrator unavailable - no Context.VIBRATOR_SERVICE instance"
      })

    }
  }

  private fun logAndReturnNoOp(message: String): VibrationDevice {
    // Logged at verbose level only, so the fallback is silent in most log configurations.
    Log.v(Constants.TAG, message)
    return NoOpFactory.noOpOf(VibrationDevice::class.java)
  }

}
