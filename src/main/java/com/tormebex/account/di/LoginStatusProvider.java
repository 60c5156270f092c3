/*
 * Holds one process-wide observable of LoginStatus, created at class load, that every caller of
 * getLoginStatusBus shares.
 */
package com.tormebex.account.di;

import com.tormebex.account.LoginStatus;
import com.tormebex.util.observable.Observable;
import com.tormebex.util.observable.ObservableValue;

public final class LoginStatusProvider {

    private static final Observable<LoginStatus> loginStatusBus = new ObservableValue<>();

    public static Observable<LoginStatus> getLoginStatusBus() {
        return loginStatusBus;
    }
}
