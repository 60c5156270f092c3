package com.tormebex.account.tracking

/**
 * Tracks events for Pin Login.
 */

interface PinTracker {

    /**
     * Track pin login error
     */
    fun trackPinLoginError(errorMessage: String)

    /**
     * Track pin login success
     */
    fun trackPinLoginSuccess()

    /**
     * Track when the pin is opened from the header.
     */
    fun trackPinOpenedFromHeader()
}
