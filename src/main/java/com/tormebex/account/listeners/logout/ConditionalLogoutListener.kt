package com.tormebex.account.listeners.logout

import com.tormebex.account.session2.CredentialsStore
import com.tormebex.storage.IntPreference

/**
 * An implementation of [LogoutListener] for managing logging out in a variety of situations
 */
class ConditionalLogoutListener
/**
 * Constructor.
 *
 * @param preferenceStore The stored login preference
 * @param logoutHandler   An object that handles the logging out
 */(
    /**
     * Gets the stored Login Preference data.
     */
    private val preferenceStore: IntPreference<Int>,
    /**
     * The LogoutHandler to call logout on.
     */
    private val logoutHandler: CredentialsStore
) : LogoutListener {
    override fun onLoggedOut() {
        // The value 2 is the one LoginPreference.SessionLoginPreference carries, so only
        // session-preference users have credentials cleared; for other preferences this call does
        // nothing.
        if (preferenceStore.retrieveOrDefault() == 2) {
            logoutHandler.clearCredentials()
        }
    }
}
