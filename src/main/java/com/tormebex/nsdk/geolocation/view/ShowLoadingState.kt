/*
 * Puts the geolocation screen into its loading look by swapping in the wait texts, hiding both
 * action buttons and starting the spinner animation load. Each view update is skipped when the
 * fragment has no view, but requireContext throws if the fragment is detached.
 */
package com.tormebex.nsdk.geolocation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tormebex.nsdk.geolocation.R
import com.tormebex.nsdk.geolocation.utils.extensions.loadAnimation

internal class ShowLoadingState(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        state.fragment.view
            ?.findViewById<TextView?>(R.id.geolocation_title)
            ?.text = state.fragment.texts().whereAreYou

        state.fragment.view
            ?.findViewById<TextView?>(R.id.geolocation_description)
            ?.text = state.fragment.texts().pleaseWait

        state.fragment.view
            ?.findViewById<Button?>(R.id.geolocation_primary_action_button)
            ?.visibility = View.INVISIBLE

        // GONE, unlike the primary button's INVISIBLE, also frees the secondary button's layout
        // space.
        state.fragment.view
            ?.findViewById<Button?>(R.id.geolocation_secondary_action_button)
            ?.visibility = View.GONE

        // The spinner drawable loads its animation from a raw resource and receives a
        // SpinnerLoadedCallback built on this same state.
        state.spinnerDrawable.loadAnimation(
            context = state.fragment.requireContext(),
            resId = R.raw.whn_geo_spinner,
            loaded = SpinnerLoadedCallback(state)
        )
    }
}
