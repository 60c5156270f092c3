/*
 * Implements the account API calls on top of two Retrofit interfaces: login, ticket exchange and
 * logout go through sessionApi, and balance goes through ticketApi. Each method builds its URL
 * from the configured Whapi endpoints, creates the Retrofit call and enqueues it. Results
 * therefore arrive asynchronously through the caller's ResponseCallback, after WhapiCallbacks
 * converts the Retrofit callback.
 */
package com.tormebex.account.login.api;

import retrofit2.Call;
import com.tormebex.account.api.AccountApi;
import com.tormebex.account.api.model.Balance;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.api.model.LoginTicket;
import com.tormebex.account.di.AccountConfigurationHolder;
import com.tormebex.account.di.WhapiCallbacks;
import com.tormebex.account.login.request.LoginRequest;
import com.tormebex.account.model.whapi.WhapiEndpoints;
import com.tormebex.networking.ResponseCallback;
import com.tormebex.util.text.Replacer;

public final class AccountRepository implements AccountApi {
    private final SessionApi sessionApi;
    private final TicketApi ticketApi;
    /**
     * Used only for ticket exchange and logout, to put the caller's ticket into the {ticket}
     * placeholder of the endpoint template.
     */
    private final Replacer networkHandler;

    public AccountRepository(Replacer networkHandler, SessionApi sessionApi, TicketApi ticketApi) {
        this.sessionApi = sessionApi;
        this.ticketApi = ticketApi;
        this.networkHandler = networkHandler;
    }

    @Override
    public void requestLoginTicket(String username,
                                   String password,
                                   ResponseCallback<LoginTicket, ErrorResponse> callback) {
        // Username and password travel in the POST body built here, not in the URL.
        LoginRequest.Builder requestBuilder = new LoginRequest.Builder();
        requestBuilder.username = username;
        requestBuilder.password = password;
        LoginRequest request = new LoginRequest(requestBuilder, (byte)0);

        Call<LoginTicket> call = sessionApi.createTicket(getWhapiEndpoints().internalTickets, request);
        call.enqueue(WhapiCallbacks.whapiRetrofitCallbackToNetworkCallback(callback));
    }

    @Override
    public void refreshLoginTicket(String ticket,
                                   String target,
                                   ResponseCallback<LoginTicket, ErrorResponse> callback) {
        // The ticket goes into the URL template, while target is sent separately as the target
        // query parameter.
        String url = networkHandler.applyReplacement(getWhapiEndpoints().ticketExchange, androidx.core.util.Pair.create("{ticket}", ticket));
        Call<LoginTicket> call = sessionApi.getAccountEntry(url, target);
        call.enqueue(WhapiCallbacks.whapiRetrofitCallbackToNetworkCallback(callback));
    }

    @Override
    public void fetchBalance(String apiTicket, ResponseCallback<Balance, ErrorResponse> callback) {
        // The API ticket is sent as the apiTicket header, not in the URL.
        Call<Balance> call = ticketApi.getTicketDetails(getWhapiEndpoints().accountBalance, apiTicket);
        call.enqueue(WhapiCallbacks.whapiRetrofitCallbackToNetworkCallback(callback));
    }

    @Override
    public void logout(String ticket, ResponseCallback<Void, ErrorResponse> callback) {
        String url = networkHandler.applyReplacement(getWhapiEndpoints().logout, androidx.core.util.Pair.create("{ticket}", ticket));
        Call<Void> call = sessionApi.deleteTicket(url);
        call.enqueue(WhapiCallbacks.whapiRetrofitCallbackToNetworkCallback(callback));
    }

    /**
     * Endpoints are not cached here; they are read from AccountConfigurationHolder on every
     * request.
     */
    private static WhapiEndpoints getWhapiEndpoints() {
        return AccountConfigurationHolder.accountConfiguration().getWhapiConfiguration().getEndpoints();
    }
}
