/*
 * Saves the login preference after a successful login, turning 2 into 1 and skipping the write
 * when nothing would change.
 */
package com.tormebex.account.strategies.messagebus.login

import com.tormebex.storage.IntPreference

internal class MessageBusAfterLoginPreferenceStorer(
    private val loginPreferenceRepository: IntPreference<Int>
) : AfterLoginPreferenceStorer {

    override fun store(loginPreference: Int) {
        val builtPreference = buildLoginPreference(loginPreference)
        // For example, incoming 2 becomes 1; if the stored or default value is already 1, nothing
        // is written.
        if (loginPreferenceRepository.retrieveOrDefault() != builtPreference) {
            loginPreferenceRepository.store(builtPreference)
        }
    }

    /**
     * Preference 2 is stored as 1; any other preference is kept as it is
     */
    private fun buildLoginPreference(loginPreference: Int) =
        if (loginPreference == 2) {
            1
        } else {
            loginPreference
        }
}
