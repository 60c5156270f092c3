package com.tormebex.login.provider

import com.tormebex.login.screen.LoginScreenNavigator

/**
 * Interface definition for the requesters of the login view
 */
interface LoginViewProvider {
    /**
     * Each read may return a new navigator, so callers should not cache it expecting the same
     * instance.
     */
    val loginView: LoginScreenNavigator
}
