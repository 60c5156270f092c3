package com.tormebex.util.model

/**
 * Facade in front of Android's [Vibrator] class.
 */
interface VibrationDevice {
  /**
   * Duration in milliseconds, matching the Android vibrate APIs.
   */
  fun vibrate(milliseconds: Long)
}
