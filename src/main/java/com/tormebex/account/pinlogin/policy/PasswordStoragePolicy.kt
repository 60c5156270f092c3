/*
 * Keeps the password when the wrapped rule requires it for the preference. Failing that, it asks
 * the auto-login validator, which is consulted only in that case.
 */
package com.tormebex.account.pinlogin.policy

import com.tormebex.account.session.PasswordStoragePolicy as PasswordStorageRule
import com.tormebex.util.service.Validatable

class PasswordStoragePolicy(
    private val delegate: PasswordStorageRule,
    private val autoLoginValidator: Validatable
) : PasswordStorageRule {

    override fun shouldPasswordBeStoredFor(loginPreference: Int): Boolean =
        delegate.shouldPasswordBeStoredFor(loginPreference) || autoLoginValidator.isValid()

}
