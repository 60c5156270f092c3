/*
 * Logs out only after the login preference has been switched to forget-me. Invoking it registers a
 * change listener and then requests the FORGET_ME change. The logout runs only when the listener
 * reports a change to 2.
 */
package com.tormebex.login.logout

import com.tormebex.account.loginerror.PreferenceChangeListener
import com.tormebex.login.preferences.LoginPreferenceListener
import com.tormebex.login.preferences.model.LoginPreference

internal class LogoutPreferenceListener(
    private val onLogout: () -> Unit,
    private val preferences: LoginPreferenceListener,
) : () -> Unit {

    override fun invoke() {
        // Registered before the change is requested so the resulting notification is not missed.
        preferences.setOnPreferenceChangeListener(object :
            com.tormebex.account.loginerror.PreferenceChangeListener {
            override fun onPreferenceChangedTo(preference: Int) {
                // Log out once the stored preference has changed to 2
                if (preference == 2) {
                    onLogout()
                }
            }
        })
        // If the reported preference is never 2, onLogout is not called and no log-out command is
        // published.
        preferences.onLoginPreferenceChanged(LoginPreference.FORGET_ME)
    }
}
