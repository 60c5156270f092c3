/*
 * On receiving a login ticket, calls trackStart on the tracker and ignores the ticket's contents.
 */
package com.tormebex.account.listeners.login.success

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.networking.RequestTracker

class TrackingStartListener(private val tracker: RequestTracker) : SuccessListener<LoginTicket> {
    override fun onSuccess(loginTicket: LoginTicket) {
        tracker.trackStart()
    }
}
