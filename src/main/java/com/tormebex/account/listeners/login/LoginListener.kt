/*
 * Login outcome callback: success gets the credentials, while failure gets error details that may
 * be null.
 */
package com.tormebex.account.listeners.login

import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.model.ErrorDetails

interface LoginListener {
    fun onLoggedIn(loginCredentials: LoginCredentials)
    fun onFailureLoggingIn(error: ErrorDetails?)
}
