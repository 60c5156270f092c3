/*
 * Callbacks a login screen implements so a presenter can show progress, failure details, the
 * logged-in state, PIN setup, registration, and per-field username and password validity.
 */
package com.tormebex.account.mvp.contract;

import com.tormebex.account.model.ErrorDetails;

public interface LoginView {

    void showFailure(ErrorDetails error);

    void hideProgress();

    void showProgress();

    void showLoggedIn();

    void showPinSetupRequest();

    void showRegistrationPage();

    void showInvalidUsername();

    void showInvalidPassword();

    void showValidUsername();

    void showValidPassword();
}
