/*
 * Applies a chosen login preference by writing its integer code to the preference store and
 * adjusting the stored credentials to match. Session login rebuilds the credentials from the
 * stored ticket. Username login stores any given username and clears the password.
 * Remembered-username login only stores any given username. Any other preference changes nothing.
 * Every branch returns a successful Try, so this class never yields a Failure.
 */
package com.tormebex.account.loginpreference

import arrow.core.Try
import com.tormebex.account.model.LoginPreference
import com.tormebex.account.model.LoginPreference.RememberedUsernameLoginPreference
import com.tormebex.account.model.LoginPreference.SessionLoginPreference
import com.tormebex.account.model.LoginPreference.UsernameLoginPreference
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session2.CredentialsStore
import com.tormebex.storage.IntPreference as Preference

class DefaultLoginPreferenceChanger(
        private val loginPreferenceStore: Preference<Int>,
        private val credentialsRepository: CredentialsStore
) : LoginPreferenceChanger {

    override fun changeLoginPreferenceTo(loginPreference: LoginPreference) = when(loginPreference) {
        is SessionLoginPreference -> {
            // stored preference value for session login
            loginPreferenceStore.store(2)
            with(credentialsRepository) {
                // The new credentials carry only the ticket read from the repository; nothing else
                // from the old credentials is set on the builder.
                val credentials = LoginCredentials.newBuilder().ticket(ticket).build()
                setCredentials(credentials)
            }
            justUnit()
        }
        is UsernameLoginPreference -> {
            // stored preference value for username login
            loginPreferenceStore.store(1)
            // A null username leaves the stored username as it is, but the password below is
            // cleared either way.
            loginPreference.username?.let {
                credentialsRepository.setUsername(it)
            }
            credentialsRepository.clearPassword()
            justUnit()
        }
        is RememberedUsernameLoginPreference -> {
            // stored preference value for remembered username
            loginPreferenceStore.store(0)
            loginPreference.username?.let {
                credentialsRepository.setUsername(it)
            }
            justUnit()
        }
        else -> justUnit()
    }

    private fun justUnit(): Try<Unit> {
        return Try.just(Unit)
    }
}
