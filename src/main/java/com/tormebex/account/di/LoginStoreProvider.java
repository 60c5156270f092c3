/*
 * Keeps a single TicketStore created at class load and exposes it only as a StoreCallback.
 */
package com.tormebex.account.di;

import com.tormebex.account.session2.StoreCallback;
import com.tormebex.account.session2.TicketStore;

public final class LoginStoreProvider {

    private static TicketStore store = new TicketStore();

    public static StoreCallback getStore() {
        return store;
    }
}
