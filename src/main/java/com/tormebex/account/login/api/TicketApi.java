package com.tormebex.account.login.api;

import a.b.f;
import a.b.i;
import a.b.x;
import a.b_2;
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
    @f
    b_2<Balance> getTicketDetails(@x String url,
                                   @i(a = "apiTicket") String apiTicket);
}
