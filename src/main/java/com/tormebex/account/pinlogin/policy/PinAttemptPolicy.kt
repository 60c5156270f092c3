package com.tormebex.account.pinlogin.policy

import com.tormebex.account.session.LoggedOutCheck
import com.tormebex.storage.IntPreference
import com.tormebex.util.service.Validatable

/**
 * A user is eligible for a PIN login if PIN is enabled, is already set-up with PIN and is logged out.
 */
class PinAttemptPolicy(
    private val loginPreference: IntPreference<Int>,
    private val pinStore: LoggedOutCheck,
    private val pinEnabled: Boolean
) : Validatable {

    /**
     * Eligible only when PIN is enabled, the stored login preference equals 3 and the user is
     * logged out.
     */
    override fun isValid(): Boolean =
        pinEnabled && loginPreference.retrieveOrDefault() == 3 && pinStore.isLoggedOut()
}
