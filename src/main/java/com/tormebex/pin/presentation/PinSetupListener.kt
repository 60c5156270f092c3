package com.tormebex.pin.presentation

/**
 * Receives the outcome of the PIN setup flow.
 */
interface PinSetupListener {

    /**
     * Outcome callbacks of the setup flow; the fragment falls back to a no-op listener when none
     * is provided.
     */
    fun onCancelled()

    fun onDone()

    fun onFailure()

    fun onSuccess()
}
