/*
 * Declares the asynchronous account calls: getting or refreshing a login ticket, logging out, and
 * reading the balance. Each method returns nothing and reports through its ResponseCallback, where
 * the first type is the success result and ErrorResponse carries failures.
 */
package com.tormebex.account.api;

import com.tormebex.account.api.model.Balance;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.api.model.LoginTicket;
import com.tormebex.networking.ResponseCallback;

public interface AccountApi {

    void requestLoginTicket(String username,
                            String password,
                            ResponseCallback<LoginTicket, ErrorResponse> callback);

    void refreshLoginTicket(String id,
                            String username,
                            ResponseCallback<LoginTicket, ErrorResponse> callback);

    /**
     * The success type is Void, so a completed logout hands the callback no body.
     */
    void logout(final String ticket,
                final ResponseCallback<Void, ErrorResponse> callback);

    void fetchBalance(final String ticket,
                      final ResponseCallback<Balance, ErrorResponse> callback);
}
