/*
 * Makes the more-info text invisible when invoked as a no-argument function.
 */
package com.tormebex.nsdk.geolocation.view

import android.view.View
import android.widget.TextView
import com.tormebex.nsdk.geolocation.R

internal class HideMoreInfo(private val state: GeolocationFragment.ViewState) : () -> Unit {

    override fun invoke() {
        // Does nothing if the fragment has no view yet; INVISIBLE keeps the text's layout space.
        state.fragment.view
            ?.findViewById<TextView?>(R.id.geolocation_more_info)
            ?.visibility = View.INVISIBLE
    }
}
