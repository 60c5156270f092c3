/*
 * Notified by LoginFragment once a login has succeeded.
 */
package com.tormebex.account.loginerror;

public interface LoginCompleteListener {

    void onLoginComplete();

}
