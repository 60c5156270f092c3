/*
 * Logs in by exchanging the ticket held in LoginCredentials at the configured ticket-exchange URL,
 * through AccountApi.refreshLoginTicket. The credentials and listener travel together in a
 * LoginStrategyData with a null preference. The converter turns that bundle into the response
 * callback for the exchange.
 */
package com.tormebex.account.strategies;

import com.tormebex.account.api.AccountApi;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.api.model.LoginTicket;
import com.tormebex.account.listeners.login.LoginListener;
import com.tormebex.account.model.LoginStrategyData;
import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.networking.ResponseCallback;
import com.tormebex.util.converter.Converter;

public final class TicketLoginStrategy implements CredentialStrategy {

    private final Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> converter;

    private final AccountApi accountApi;

    private final String ticketExchangeUrl;

    private LoginListener loginListener;

    public TicketLoginStrategy(AccountApi accountApi,
                               String ticketExchangeUrl,
                               Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> converter) {
        this.accountApi = accountApi;
        this.ticketExchangeUrl = ticketExchangeUrl;
        this.converter = converter;
    }

    @Override
    public final void login(LoginCredentials credentials, LoginListener copy) {
        LoginCredentials loginCredentials = (LoginCredentials) credentials;
        // The listener is also kept in a field, so each call replaces the listener from the
        // previous login.
        loginListener = copy;
        LoginStrategyData data = new LoginStrategyData(loginListener, loginCredentials, null);
        // Reads the public ticket field directly, so a null credentials argument throws
        // NullPointerException here.
        accountApi.refreshLoginTicket(loginCredentials.ticket, ticketExchangeUrl, converter.create(data));
    }
}
