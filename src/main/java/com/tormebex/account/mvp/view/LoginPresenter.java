/*
 * Presenter for the login flow that sends login, logout and registration requests to the view, a
 * Resettable and a network call. onLoggedOut attaches a listener to the shared login-status
 * observable, shows the logged-out view and runs the reset; a later LOGGED_OUT value shows a
 * message. Registration enqueues the network call with this presenter as its ResultCallback.
 * onSuccess shows the String result through showLoggedInAs, and onFinished finishes the view.
 */
package com.tormebex.account.mvp.view;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.tracking.LoginTracker;
import com.tormebex.account.model.account.AccountEntryList;
import com.tormebex.account.mvp.contract.LoginFlowView;
import com.tormebex.account.session2.AccountStore;
import com.tormebex.account.strategies.Resettable;
import com.tormebex.networking.callbacks.NetworkCall;
import com.tormebex.networking.callbacks.ResultCallback;
import com.tormebex.storage.IntPreference;
import com.tormebex.util.observable.Observable;
import com.tormebex.util.observable.ValueListener;

public final class LoginPresenter implements ResultCallback {

    public final LoginFlowView view;

    private final IntPreference<Integer> preference;

    private final Resettable resettable;

    private final NetworkCall<String> networkCall;

    public final AccountStore accountManager;

    public Observable<LoginStatus> loginStatusSource;

    public final LoginTracker accountAnalytics;

    public AccountEntryList account;

    public LoginPresenter(LoginFlowView view, Resettable resettable, NetworkCall<String> networkCall, AccountStore accountManager, IntPreference<Integer> preference, Observable<LoginStatus> loginStatusSource, LoginTracker accountAnalytics, AccountEntryList account) {
        this.view = view;
        this.preference = preference;
        this.resettable = resettable;
        this.networkCall = networkCall;
        this.accountManager = accountManager;
        this.loginStatusSource = loginStatusSource;
        this.accountAnalytics = accountAnalytics;
        this.account = account;
    }

    /**
     * Reacts only to LOGGED_OUT and ignores every other status.
     */
    public ValueListener<LoginStatus> loginStatusListener = new ValueListener<LoginStatus>() {
        @Override
        public void onUpdated(LoginStatus value) {
            if (value == LoginStatus.LOGGED_OUT) {
                view.showLoggedOutMessage();
            }
        }
    };

    public final void onLoginRequested() {
        // A stored value of 0 opens the username login; every other value opens the password
        // login.
        if (preference.retrieveOrDefault() == 0) {
            view.showUsernameLogin();
        } else {
            view.showPasswordLogin();
        }
    }

    public final void onLoggedOut() {
        // The listener is attached before reset runs, so it is already in place for any status
        // change the reset makes.
        loginStatusSource.addListener(loginStatusListener);
        view.showLoggedOut();
        resettable.reset();
    }

    public final void onRegisterRequested() {
        networkCall.enqueue(this);
    }

    public final void onLogoutRequested() {
        // Stores 2 before logging out. Because 2 is not 0, the next onLoginRequested opens the
        // password login.
        preference.store(2);
        onLoggedOut();
    }

    @Override
    public final void onFinished() {
        view.finish();
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast assumes the network call delivers a String; any other type throws
        // ClassCastException.
        String url = (String) data;
        view.showLoggedInAs(url);
    }
}
