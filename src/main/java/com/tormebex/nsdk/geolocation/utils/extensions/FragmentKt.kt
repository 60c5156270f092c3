package com.tormebex.nsdk.geolocation.utils.extensions

import androidx.fragment.app.Fragment

/**
 * Run some action on UI thread.
 *
 * This is safe to call from [Fragment] because
 * it will first check that the fragment is attached to the [Activity] using [androidx.fragment.app.Fragment.getActivity]
 */
internal inline fun Fragment.runOnUiThread(crossinline action: () -> Unit) {
    // When the fragment has no activity, the action is dropped and never runs.
    activity?.runOnUiThread { action() }
}
