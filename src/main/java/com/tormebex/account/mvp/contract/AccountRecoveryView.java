/*
 * View contract with a single callback that shows the account recovery page.
 */
package com.tormebex.account.mvp.contract;

public interface AccountRecoveryView {

    void showAccountRecoveryPage();
}
