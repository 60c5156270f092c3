package com.tormebex.account.pinlogin.policy

import com.tormebex.account.session2.CredentialsStore
import com.tormebex.storage.IntPreference
import com.tormebex.util.service.Validatable

class AutoLoginPolicy(
    private val baseValidator: Validatable,
    private val loginPreference: IntPreference<Int>,
    private val loginCredentialsRepository: CredentialsStore
) : Validatable {
    /**
     * A user is eligible for auto-login if:
     * 1. Has the Username login preference selected
     * 2. Has credentials stored
     * 3. Is in the same conditions as the base validator
     */
    override fun isValid(): Boolean =
        baseValidator.isValid() && (loginPreference.retrieveOrDefault() == 1) && !loginCredentialsRepository.credentials.isEmpty
}
