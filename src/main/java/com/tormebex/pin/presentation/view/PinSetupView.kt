/*
 * Lists the PIN setup screen calls a presenter can make: one per message, plus setupViews.
 */
package com.tormebex.pin.presentation.view

interface PinSetupView {

    fun showReenterPin()

    fun showPinSettled()

    fun showPinDoesNotMatch()

    fun showEnterPin()

    fun showFailureSettingUpPin()

    fun setupViews()
}
