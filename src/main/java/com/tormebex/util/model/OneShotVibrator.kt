package com.tormebex.util.model

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * An implementation of the [VibrationDevice] interface for API >= 26 which uses
 * the newer [VibrationEffect] API.
 */
@TargetApi(Build.VERSION_CODES.O)
class OneShotVibrator(private val vibrator: Vibrator) : VibrationDevice {
  /**
   * The caller must hold the VIBRATE permission; the lint check is silenced here.
   */
  @SuppressLint("MissingPermission")
  override fun vibrate(milliseconds: Long) {
    // Uses default amplitude, so only duration varies between calls.
    vibrator.vibrate(
            VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
  }
}
