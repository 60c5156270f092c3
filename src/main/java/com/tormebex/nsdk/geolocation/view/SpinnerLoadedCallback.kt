/*
 * Ties the locating animation to GeolocationFragment.playAnimation through the shared ViewState.
 */
package com.tormebex.nsdk.geolocation.view

/**
 * Runs once the spinner composition has loaded: plays its intro, then loops the locating part.
 */
internal class SpinnerLoadedCallback(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        // Frames 0 to 390 play once, then PlayLocatingAnimation drives the same drawable.
        state.fragment.playAnimation(
            GeolocationFragment.LOCATING_INTRO_END_FRAME,
            PlayLocatingAnimation(state.spinnerDrawable)
        )
    }
}
