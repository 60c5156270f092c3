package com.tormebex.pin.presentation.fragments

/**
 * Handles a back button press within the PIN flow.
 */
interface PinBackPressHandler {

    /**
     * Lets a hosting screen forward back presses to the active PIN fragment.
     */
    fun onBackPressed()
}
