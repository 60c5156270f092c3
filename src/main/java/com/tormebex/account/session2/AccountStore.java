/*
 * Contract for keeping the current account: set it, read it, check for it and clear it.
 */
package com.tormebex.account.session2;

import com.tormebex.account.model.Account;

public interface AccountStore {

    void setAccount(Account account);

    Account getAccount();

    boolean hasAccount();

    void clear();
}
