/*
 * Makes the primary action button invisible when invoked as a no-argument function.
 */
package com.tormebex.nsdk.geolocation.view

import android.view.View
import android.widget.Button
import com.tormebex.nsdk.geolocation.R

internal class HidePrimaryButton(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        // Skipped when the fragment has no view; INVISIBLE still reserves the button's space.
        state.fragment.view
            ?.findViewById<Button?>(R.id.geolocation_primary_action_button)
            ?.visibility = View.INVISIBLE
    }
}
