/*
 * Builds the validators that decide whether PIN login may run and whether a PIN setup prompt may
 * be shown. Each function asks the providers again for its dependencies, so this object keeps no
 * state between calls. The login check combines the login preference store, a login service and
 * the configured PIN-login flag into a PinAttemptPolicy. The setup check wraps the base
 * setup-possible check with preference and credential repositories in an AutoLoginPolicy.
 */
package com.tormebex.account.pinlogin.factory

import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.account.di.LoginServiceProvider.createLoginService as loginChecker
import com.tormebex.account.pinlogin.policy.AutoLoginPolicy
import com.tormebex.account.pinlogin.policy.PinAttemptPolicy
import com.tormebex.account.converters.LoginPreferenceStore.getStore as loginPreferenceRepository
import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.verification.factories.PinCheckFactory.isPinSetupRequestPossibleCheck
import com.tormebex.util.service.Validatable
import kotlin.jvm.JvmStatic

object PinLoginCheckFactory {

    @JvmStatic
    fun loginWithPinCheck(): Validatable {
        val loginPreferenceRepository = loginPreferenceRepository()
        val loginChecker = loginChecker()
        // The flag is read once, when this is called, and passed as a plain Boolean, so a
        // configuration change made later does not reach the returned validator.
        val pinLoginEnabled = PinConfigurationHolder.pinConfiguration.pinLoginEnabled
        return PinAttemptPolicy(
            loginPreference = loginPreferenceRepository,
            pinStore = loginChecker,
            pinEnabled = pinLoginEnabled
        )
    }

    /**
     * Internal, so only code in the same module can build this check; its result depends on the
     * base check from PinCheckFactory as well as on the two repositories.
     */
    internal fun canRequestPinSetupWithCurrentPreferencesCheck(): Validatable {
        val pinSetupRequestPossibleCheck = isPinSetupRequestPossibleCheck()
        val loginPreferenceRepository = loginPreferenceRepository()
        val credentialsRepository = loginCredentialsRepository()
        return AutoLoginPolicy(
            baseValidator = pinSetupRequestPossibleCheck,
            loginPreference = loginPreferenceRepository,
            loginCredentialsRepository = credentialsRepository
        )
    }
}
