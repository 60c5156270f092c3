package com.tormebex.nsdk.geolocation.view

import android.view.View
import android.widget.Button
import com.tormebex.nsdk.geolocation.R

/**
 * No-op when the fragment has no view; restores a button hidden with INVISIBLE.
 */
internal class ShowPrimaryButton(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        state.fragment.view
            ?.findViewById<Button?>(R.id.geolocation_primary_action_button)
            ?.visibility = View.VISIBLE
    }
}
