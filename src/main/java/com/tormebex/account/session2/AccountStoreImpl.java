/*
 * Keeps the account in a field and notifies its StoreCallback only when the store is cleared.
 */
package com.tormebex.account.session2;

import com.tormebex.account.model.Account;

public final class AccountStoreImpl implements AccountStore {

    private Account account;
    private StoreCallback listener;

    public AccountStoreImpl(StoreCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public void clear() {
        listener.onClear();
        this.account = null;
    }

    @Override
    public Account getAccount() {
        // Never returns null: with no account stored, a new all-null Account is built on each
        // call.
        return account != null
                ? account
                : new Account.Builder().build();
    }

    @Override
    public boolean hasAccount() {
        // An account that was set without a userId does not count as present.
        return account != null && account.userId != null;
    }
}
