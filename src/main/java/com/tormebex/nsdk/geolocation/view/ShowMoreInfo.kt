package com.tormebex.nsdk.geolocation.view

import android.view.View
import android.widget.TextView
import com.tormebex.nsdk.geolocation.R

/**
 * No-op when the fragment has no view; only visibility changes, not the text.
 */
internal class ShowMoreInfo(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        state.fragment.view
            ?.findViewById<TextView?>(R.id.geolocation_more_info)
            ?.visibility = View.VISIBLE
    }
}
