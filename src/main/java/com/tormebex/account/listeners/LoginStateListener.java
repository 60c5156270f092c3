package com.tormebex.account.listeners;

/**
 * Login state callback definition. Will be called when user logs in or out of the app.
 */
public interface LoginStateListener {

    /**
     * Called when user successfully logs out of the app.
     */
    void onLoggedOut();

    /**
     * Called when user successfully logs into the Account.
     */
    void onLoggedIn();
}
