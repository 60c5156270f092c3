package com.tormebex.account.login.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.Call;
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
    @POST
    Call<LoginTicket> createTicket(@Url String url,
                                     @retrofit2.http.Body LoginRequest request);

    /**
     * Exchanges the ticket in the url for one for the given target.
     *
     * @param url    request url.
     * @param target Id of the target.
     * @return the login ticket call.
     */
    @GET
    Call<LoginTicket> getAccountEntry(@Url String url,
                                               @Query("target") String target);

    /**
     * Deletes the ticket at the given url.
     *
     * @param url    request url.
     * @return the delete call.
     */
    @retrofit2.http.DELETE
    Call<Void> deleteTicket(@Url String url);
}
