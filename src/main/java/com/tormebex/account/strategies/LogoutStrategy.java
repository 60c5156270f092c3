/*
 * Performs logout as a reset. It marks the shared login status as LOGGING_OUT and clears local
 * state through Cleanable. It then sends a web request to the configured logout URL and, if
 * CredentialsStore reports credentials, a separate logout API call. Each remote step is preceded
 * by a RequestTracker start. Results go to callbacks supplied from outside: the LogoutListener,
 * converted into a ResponseCallback, for the web request, and logoutCallback for the API call.
 */
package com.tormebex.account.strategies;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.api.AccountApi;
import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.listeners.logout.LogoutListener;
import com.tormebex.account.session2.CredentialsStore;
import com.tormebex.networking.RequestTracker;
import com.tormebex.networking.ResponseCallback;
import com.tormebex.networking.WebOperations;
import com.tormebex.networking.model.request.RequestFactory;
import com.tormebex.util.converter.Converter;
import com.tormebex.util.observable.Observable;

public final class LogoutStrategy implements Resettable {

    private final AccountApi accountApi;

    private final CredentialsStore credentialsStore;

    private final Observable<LoginStatus> loginStatusSource;

    private final Cleanable cleanable;

    private final WebOperations webOperations;

    private final LogoutListener logoutListener;

    private final Converter<LogoutListener, ResponseCallback<Void, String>> converter;

    private final ResponseCallback<Void, ErrorResponse> logoutCallback;

    private final RequestTracker logoutTracker;

    private final RequestTracker credentialsTracker;

    private final String logoutUrl;

    public LogoutStrategy(AccountApi accountApi,
                          CredentialsStore credentialsStore,
                          Observable<LoginStatus> loginStatusSource,
                          WebOperations webOperations,
                          Cleanable cleanable,
                          LogoutListener logoutListener,
                          Converter<LogoutListener, ResponseCallback<Void, String>> converter,
                          ResponseCallback<Void, ErrorResponse> logoutCallback,
                          RequestTracker logoutTracker,
                          RequestTracker credentialsTracker,
                          String logoutUrl) {

        this.accountApi = accountApi;
        this.credentialsStore = credentialsStore;
        this.loginStatusSource = loginStatusSource;
        this.cleanable = cleanable;
        this.webOperations = webOperations;
        this.logoutListener = logoutListener;
        this.converter = converter;
        this.logoutCallback = logoutCallback;
        this.logoutTracker = logoutTracker;
        this.credentialsTracker = credentialsTracker;
        this.logoutUrl = logoutUrl;
    }

    @Override
    public final void reset() {
        // The status is set first, so observers see LOGGING_OUT before any cleanup or request
        // starts.
        loginStatusSource.setValue(LoginStatus.LOGGING_OUT);

        // Local cleanup finishes before either request is sent, so it does not depend on how those
        // requests turn out.
        cleanable.clean();

        logoutTracker.trackStart();

        webOperations.performRequest(RequestFactory.create(logoutUrl))
                .async(converter.create(logoutListener));

        // The ticket is read for the logout call before clearTicket runs; swapping these two steps
        // would mean the call no longer receives the stored ticket.
        if (credentialsStore.hasCredentials()) {
            // tell the backend that the user is no longer logged in
            credentialsTracker.trackStart();
            accountApi.logout(credentialsStore.getTicket(), logoutCallback);
            // clear the stored ticket
            credentialsStore.clearTicket();
        }
    }
}
