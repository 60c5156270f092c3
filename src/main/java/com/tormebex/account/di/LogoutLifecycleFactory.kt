/*
 * Builds a LogoutLifecycleObserver that pairs the login status bus with the caller's logout
 * listener.
 */
package com.tormebex.account.di

import com.tormebex.account.listeners.logout.LogoutLifecycleObserver
import com.tormebex.account.listeners.logout.LogoutListener
import com.tormebex.account.di.LoginStatusProvider.getLoginStatusBus as loginStatusObservable

fun logoutLifecycleObserver(logoutListener: LogoutListener): LogoutLifecycleObserver =
    LogoutLifecycleObserver(loginStatusObservable(), logoutListener)
