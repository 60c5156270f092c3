/*
 * Presenter that only keeps the AccountRecoveryView it is given, as a public final field.
 */
package com.tormebex.account.mvp.view;

import com.tormebex.account.mvp.contract.AccountRecoveryView;

public final class AccountRecoveryPresenter {

    public final AccountRecoveryView view;

    public AccountRecoveryPresenter(AccountRecoveryView view) {
        this.view = view;
    }
}
