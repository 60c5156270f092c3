/*
 * Combines the observed login status, a stored integer preference and the credentials store into
 * one logged-out answer.
 */
package com.tormebex.account.session;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.session2.CredentialsStore;
import com.tormebex.storage.IntPreference;
import com.tormebex.util.observable.Observable;

/**
 * Tells whether the user has to be treated as logged out.
 */
public final class LoggedOutChecker implements LoggedOutCheck {

    private final Observable<LoginStatus> loginStatus;
    private final IntPreference<Integer> loginPreference;
    private final CredentialsStore session;

    public LoggedOutChecker(final Observable<LoginStatus> loginStatus, final IntPreference<Integer> loginPreference, final CredentialsStore session) {
        this.loginStatus = loginStatus;
        this.loginPreference = loginPreference;
        this.session = session;
    }

    @Override
    public final boolean isLoggedOut() {
        final LoginStatus loginStatus = this.loginStatus.getValue();
        // Any one condition is enough: status LOGGED_OUT or LOGGING_OUT, a null status while the
        // preference is not 0, or no stored credentials. Example: null status, preference 0 and
        // credentials present gives false.
        return loginStatus == LoginStatus.LOGGED_OUT
                || loginStatus == LoginStatus.LOGGING_OUT
                || (loginPreferenceNotSet() && noLoggedInUser())
                || !session.hasCredentials();
    }

    private boolean noLoggedInUser() {
        // Reads the observable again rather than using the local value in isLoggedOut.
        return this.loginStatus.getValue() == null;
    }

    private boolean loginPreferenceNotSet() {
        // True for any stored value other than 0, including whatever default the preference
        // returns.
        return this.loginPreference.retrieveOrDefault() != 0;
    }

}
