package com.tormebex.login.screen

/**
 * Use this API to navigate to the login screen.
 */
interface LoginScreenNavigator {
    /**
     * Opens the login screen.
     */
    fun showLoginScreen()
}
