/*
 * Starts a password login from an ApiResult whose fields serve as login input: message is the
 * username, details is the password or token, and status is the login preference. It clears the
 * account store and builds LoginCredentials, adding the password only when PasswordStoragePolicy
 * allows it for that status. It then wraps the listener and requests a login ticket, whose
 * callback is built from a LoginStrategyData. Finally it sets the shared status to LOGGING_IN and
 * records the start, logging instead of throwing if tracking fails.
 */
package com.tormebex.account.strategies;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.api.AccountApi;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.api.model.LoginTicket;
import com.tormebex.account.listeners.login.LoginListener;
import com.tormebex.account.model.ApiResult;
import com.tormebex.account.model.LoginStrategyData;
import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.account.session.PasswordStoragePolicy;
import com.tormebex.account.session2.AccountStore;
import com.tormebex.logging.Logs;
import com.tormebex.networking.RequestTracker;
import com.tormebex.networking.ResponseCallback;
import com.tormebex.util.converter.Converter;
import com.tormebex.util.observable.Observable;

public class PasswordLoginStrategy implements Strategy<ApiResult> {

    private final AccountApi accountApi;

    private final Observable<LoginStatus> loginStatusSource;

    private final Converter<LoginListener, LoginListener> listenerConverter;

    private final AccountStore accountManager;

    private final Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> converter;

    private final RequestTracker requestTracker;

    private final PasswordStoragePolicy passwordStoragePolicy;

    public PasswordLoginStrategy(AccountApi accountApi,
                                 Observable<LoginStatus> loginStatusSource,
                                 Converter<LoginListener, LoginListener> listenerConverter,
                                 AccountStore accountManager,
                                 Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> converter,
                                 RequestTracker requestTracker,
                                 PasswordStoragePolicy passwordStoragePolicy) {

        this.accountApi = accountApi;
        this.loginStatusSource = loginStatusSource;
        this.listenerConverter = listenerConverter;
        this.accountManager = accountManager;
        this.converter = converter;
        this.requestTracker = requestTracker;
        this.passwordStoragePolicy = passwordStoragePolicy;
    }

    @Override
    public void login(ApiResult credentials, LoginListener copy) {
        ApiResult data = (ApiResult) credentials;
        // Runs before the request, so earlier account data is already gone by the time a new
        // ticket is requested.
        accountManager.clear();
        String username = data.message;
        LoginCredentials.Builder credentialsBuilder = LoginCredentials.newBuilder()
                .username(username);

        int status = data.status;
        String token = data.details;
        // Only status decides whether the password goes into the stored credentials; the token is
        // sent to requestLoginTicket either way.
        if (passwordStoragePolicy.shouldPasswordBeStoredFor(status)) {
            credentialsBuilder.password(token);
        }
        // a preference of 2 is passed on as 1
        int loginPreference = status == 2 ? 1 : status;

        // The listener passed to login is replaced by its converted form, and only that converted
        // form goes into LoginStrategyData.
        LoginListener listener = listenerConverter.create(copy);

        LoginStrategyData loginStrategyData = new LoginStrategyData(listener, credentialsBuilder.build(), loginPreference);

        // Request login ticket from backend
        accountApi.requestLoginTicket(username, token, converter.create(loginStrategyData));

        loginStatusSource.setValue(LoginStatus.LOGGING_IN);
        // Tracking failures are caught and logged, so a tracking problem cannot interrupt a login
        // whose request has already been sent.
        try {
            requestTracker.trackStart();
        } catch (Exception e) {
            Logs.getLogger().logHandledException(PasswordLoginStrategy.class.getSimpleName(), "Error tracking login start", e);
        }
    }
}
