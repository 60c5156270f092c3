/*
 * Generic login contract that takes credentials of type T and a LoginListener.
 */
package com.tormebex.account.strategies;

import com.tormebex.account.listeners.login.LoginListener;

public interface Strategy<T> {

    void login(T credentials, LoginListener copy);
}
