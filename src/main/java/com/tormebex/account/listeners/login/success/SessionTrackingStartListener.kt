/*
 * Starts the request tracker when a login ticket arrives; the ticket itself is never read.
 */
package com.tormebex.account.listeners.login.success

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.networking.RequestTracker

class SessionTrackingStartListener(private val tracker: RequestTracker) : SuccessListener<LoginTicket> {
    override fun onSuccess(loginTicket: LoginTicket) {
        tracker.trackStart()
    }
}
