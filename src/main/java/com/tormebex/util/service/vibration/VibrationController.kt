package com.tormebex.util.service.vibration

import com.tormebex.util.model.VibrationDevice

class VibrationController constructor(private val vibrator: VibrationDevice) {

    /**
     * Simple single "beep" vibration at the specified length.
     *
     * @param milliseconds the length of the "beep" in milliseconds.
     */
    fun vibrateOnce(milliseconds: Long) {
        // Length is passed through unchecked; the device implementation decides what it plays.
        vibrator.vibrate(milliseconds)
    }
}
