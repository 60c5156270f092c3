package com.tormebex.account.di

import com.tormebex.account.model.AccountConfiguration
import com.tormebex.account.pinlogin.policy.PasswordStoragePolicy as PinLoginPasswordStoragePolicy
import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.verification.factories.PinCheckFactory

/**
 * Holder of the [AccountConfiguration]. [configureWith] needs to be called before the
 * configuration is read.
 */
object AccountConfigurationHolder {
    /**
     * Stores the account configuration and, when pin login is enabled, installs the pin aware
     * login password storage verifier.
     *
     * @param accountConfiguration Application configuration
     */
    @JvmStatic
    @JvmName("configureWith")
    fun configureWith(accountConfiguration: AccountConfiguration) {
        // Stored first, so readers of accountConfiguration work even when pin login is disabled.
        this.accountConfiguration = accountConfiguration
        // Pin configuration must already be set, because it is read here during account setup.
        val pinConfiguration = PinConfigurationHolder.pinConfiguration
        if (pinConfiguration.pinLoginEnabled) {
            // When pin login is disabled, the password storage verifier is left as it was; this is
            // not idempotent if called again.
            withLoginPasswordStorageVerifier(
                PinLoginPasswordStoragePolicy(
                    preferenceBasedLoginPasswordStorageVerifier(),
                    PinCheckFactory.isPinSetupRequestPossibleCheck()
                )
            )
        }
    }

    /**
     * Reading it before configureWith throws UninitializedPropertyAccessException.
     */
    private lateinit var accountConfiguration: AccountConfiguration

    /**
     * Returns the configuration that has been set up.
     *
     * @return Account configuration.
     */
    @JvmStatic
    fun accountConfiguration(): AccountConfiguration {
        return accountConfiguration
    }
}
