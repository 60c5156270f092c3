package com.tormebex.account.listeners.logout

/**
 * An implementation of this interface will notify its receiver when the user logs out.
 */
interface LogoutListener {
    /**
     * Called when the user has logged out.
     */
    fun onLoggedOut()
}
