package com.tormebex.account.login.api;

import a.b.f;
import a.b.o;
import a.b.t;
import a.b.x;
import a.b_2;
import com.tormebex.account.api.model.LoginTicket;
import com.tormebex.account.login.request.LoginRequest;

/**
 * Login API.
 */
public interface SessionApi {

    /**
     * Get the login ticket from login api using the username and password of the
     * user.
     *
     * @param url     The url for logging in.
     * @param request request.
     * @return the login ticket call.
     */
    @o
    b_2<LoginTicket> createTicket(@x String url,
                                     @a.b.a_2 LoginRequest request);

    /**
     * Exchanges the ticket in the url for one for the given target.
     *
     * @param url    request url.
     * @param target Id of the target.
     * @return the login ticket call.
     */
    @f
    b_2<LoginTicket> getAccountEntry(@x String url,
                                               @t(a = "target") String target);

    /**
     * Deletes the ticket at the given url.
     *
     * @param url    request url.
     * @return the delete call.
     */
    @a.b.b
    b_2<Void> deleteTicket(@x String url);
}
