package com.tormebex.account.viewmodel

import com.tormebex.account.mvp.model.LoginCredentials

/**
 * Result of a successful login.
 *
 * @param loginCredentials The credentials the user logged in with
 * @param shouldRequestPinSetup true if the PIN setup should be requested, false otherwise
 */
data class LoginSuccess(val loginCredentials: LoginCredentials, val shouldRequestPinSetup: Boolean = false)
