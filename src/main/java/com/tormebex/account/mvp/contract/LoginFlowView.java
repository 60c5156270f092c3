/*
 * Switches between username entry, password entry, logged-in and logged-out screens, or closes the
 * flow through finish.
 */
package com.tormebex.account.mvp.contract;

/**
 * The view that {@link com.tormebex.account.mvp.view.LoginPresenter} drives through the login flow.
 */
public interface LoginFlowView {
    void showLoggedOutMessage();

    void showUsernameLogin();

    void showPasswordLogin();

    void showLoggedOut();

    void finish();

    void showLoggedInAs(String url);
}
