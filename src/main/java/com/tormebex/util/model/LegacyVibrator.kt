package com.tormebex.util.model

import android.annotation.SuppressLint
import android.os.Vibrator

/**
 * A legacy implementation of [VibrationDevice] which uses the older [Vibrator.vibrate] API.
 */
class LegacyVibrator(private val vibrator: Vibrator) : VibrationDevice {
  /**
   * The VIBRATE permission is still required at runtime despite the suppression.
   */
  @SuppressLint("MissingPermission")
  override fun vibrate(milliseconds: Long) {
    vibrator.vibrate(milliseconds)
  }
}
