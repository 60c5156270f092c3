/*
 * Keeps one AccountStoreImpl, created at class load over the shared store from LoginStoreProvider,
 * and returns it as an AccountStore.
 */
package com.tormebex.account.di;

import com.tormebex.account.session2.AccountStore;
import com.tormebex.account.session2.AccountStoreImpl;

public final class SessionServiceProvider {

    private static final AccountStoreImpl sessionService = new AccountStoreImpl(LoginStoreProvider.getStore());

    public static AccountStore getSessionService() {
        return sessionService;
    }
}
