package com.tormebex.pin.storage.repositories

/**
 * Counter of pin login attempts.
 */
interface PinAttemptsCounter {

    fun pinLoginAttemptsCounter(): Int

    /**
     * Returns the new count after the increment.
     */
    fun increasePinLoginAttemptsCounter(): Int

    fun resetPinLoginAttemptsCounter()

}
