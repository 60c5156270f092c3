/*
 * Builds a new LoggedOutCheck on each call, wiring the shared login status bus, the login
 * preference store and the credentials repository into a LoggedOutChecker.
 */
package com.tormebex.account.di;

import com.tormebex.account.converters.LoginPreferenceStore;
import com.tormebex.account.session.LoggedOutCheck;
import com.tormebex.account.session.LoggedOutChecker;

public final class LoginServiceProvider {

    public static LoggedOutCheck createLoginService() {
        return new LoggedOutChecker(
                LoginStatusProvider.getLoginStatusBus(),
                LoginPreferenceStore.getStore(),
                LoginCredentialsRepositories.loginCredentialsRepository()
        );
    }
}
