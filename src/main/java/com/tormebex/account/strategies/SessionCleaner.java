/*
 * Cleanable that removes session cookies, flushes the cookie controller, then clears the
 * AccountStore, in that order.
 */
package com.tormebex.account.strategies;

import com.tormebex.account.session2.AccountStore;
import com.tormebex.networking.cookies.CookieController;

public final class SessionCleaner implements Cleanable {

    private CookieController connectionManager;

    private AccountStore accountManager;

    public SessionCleaner(CookieController connectionManager, AccountStore accountManager) {
        this.connectionManager = connectionManager;
        this.accountManager = accountManager;
    }

    @Override
    public final void clean() {
        connectionManager.clearSessionCookies();
        connectionManager.flush();
        accountManager.clear();
    }
}
