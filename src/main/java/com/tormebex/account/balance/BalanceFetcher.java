/*
 * Fetches the account balance for the stored ticket and turns it into display text. enqueue keeps
 * the result callback, calls the scheduler, then asks the API for the balance with this object as
 * the response callback. onSuccess formats the balance, passes the text to the store callback,
 * copies the balance's currency code into the held account and reports the text. onResponseFailed
 * clears the store callback and finishes the result callback. enqueue must run before either
 * response method, since both use the callback it stores.
 */
package com.tormebex.account.balance;

import android.util.Log;

import com.tormebex.account.api.AccountApi;
import com.tormebex.account.api.model.Balance;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.currency.BalanceFormatter;
import com.tormebex.account.exceptions.ConversionException;
import com.tormebex.account.session2.AccountStore;
import com.tormebex.account.session2.CredentialsStore;
import com.tormebex.account.session2.StoreCallback;
import com.tormebex.networking.ResponseCallback;
import com.tormebex.networking.callbacks.NetworkCall;
import com.tormebex.networking.callbacks.ResultCallback;
import com.tormebex.networking.model.NetworkResult;
import com.tormebex.util.timing.Scheduler;

public class BalanceFetcher implements ResponseCallback<Balance, ErrorResponse>, NetworkCall<String> {

    private static final String TAG = "a";

    private final BalanceFormatter converter;
    private final CredentialsStore accountModel;
    private final AccountApi accountService;
    /**
     * Set by enqueue; a second enqueue replaces it, so responses arriving after that reach only
     * the latest caller.
     */
    private ResultCallback<String> callback;
    private StoreCallback balanceModel;
    private AccountStore balanceHolder;
    private Scheduler scheduler;

    public BalanceFetcher(final AccountApi accountService, final CredentialsStore accountModel, final BalanceFormatter converter, final StoreCallback balanceModel, final AccountStore balanceHolder, final Scheduler scheduler) {
        this.accountService = accountService;
        this.accountModel = accountModel;
        this.converter = converter;
        this.balanceModel = balanceModel;
        this.balanceHolder = balanceHolder;
        this.scheduler = scheduler;
    }

    @Override
    public final void enqueue(final ResultCallback<String> result) {
        this.callback = result;
        // The scheduler is called before the request goes out, on every enqueue.
        scheduler.schedule();
        accountService.fetchBalance(accountModel.getTicket(), this);
    }

    @Override
    public void onSuccess(Balance model) {
        try {
            String account = converter.format(model);
            balanceModel.onTicket(account);
            // Rebuilds the held account with the fetched currency code; reached only when
            // formatting succeeded.
            balanceHolder.setAccount(balanceHolder.getAccount().newBuilder().currencyCode(model.currencyCode).build());
            callback.onSuccess(account);
        } catch (ConversionException e) {
            Log.v(TAG, "Failure converting the balance ", e);
            callback.onSuccess(null);
        }
    }

    @Override
    public void onResponseFailed(NetworkResult response) {
        balanceModel.onClear();
        callback.onFinished();
    }

}
