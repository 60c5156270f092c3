package com.tormebex.account.callback

import com.tormebex.account.api.model.ErrorResponse
import com.tormebex.account.api.model.LoginTicket
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.model.NetworkResult
import com.tormebex.util.StringUtils

/**
 * Callback used when a session action is performed.
 */
class SessionTicketCallback(private val sessionCallback: ResponseCallback<LoginTicket, ErrorResponse>) :
    ResponseCallback<LoginTicket, ErrorResponse> {

    /**
     * To call when the session request has been a success. A session without a ticket is
     * reported as a failure.
     *
     * @param loginTicket the parsed result of the response
     */
    override fun onSuccess(loginTicket: LoginTicket?) {
        // Both a null ticket object and an empty ticket string count as no session; the downstream
        // callback only ever receives a ticket with a non-empty value.
        if (loginTicket != null && !StringUtils.isEmpty(loginTicket.ticket)) {
            sessionCallback.onSuccess(loginTicket)
        } else {
            // An empty session is turned into a thrown error result, so callers handle it on the
            // same failure path as network errors rather than seeing a successful response with no
            // ticket.
            sessionCallback.onResponseFailed(
                    NetworkResult.NetworkThrowable(Exception("No ticket in returned session")))
        }
    }

    /**
     * To call when the session request has been a failure.
     *
     * @param networkResult The result of the failure
     */
    override fun onResponseFailed(networkResult: NetworkResult<ErrorResponse>) {
        // Failures pass through unchanged.
        sessionCallback.onResponseFailed(networkResult)
    }

}
