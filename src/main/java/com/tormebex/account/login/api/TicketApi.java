package com.tormebex.account.login.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;
import retrofit2.Call;
import com.tormebex.account.api.model.Balance;

/**
 * Retrieve account balances.
 */
public interface TicketApi {

    /**
     * Get the account balances.
     *
     * @param url  The url of the account balances.
     * @param apiTicket The users API ticket.
     * @return the balance call.
     */
    @GET
    Call<Balance> getTicketDetails(@Url String url,
                                   @Header("apiTicket") String apiTicket);
}
