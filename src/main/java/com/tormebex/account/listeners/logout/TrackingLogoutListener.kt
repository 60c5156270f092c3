package com.tormebex.account.listeners.logout

import com.tormebex.networking.RequestTracker

/**
 * An implementation of [LogoutListener] that notifies a
 * [RequestTracker] when the user is logged out.
 */
class TrackingLogoutListener
/**
 * Constructor.
 *
 * @param tracker The [RequestTracker] to report to.
 */(
    /**
     * The tracker to report to.
     */
    private val tracker: RequestTracker
) : LogoutListener {
    // Each logout ends the tracker once, with no check for a matching start.
    override fun onLoggedOut() {
        tracker.trackEnd()
    }
}
