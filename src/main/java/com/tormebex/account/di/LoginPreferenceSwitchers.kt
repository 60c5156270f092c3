package com.tormebex.account.di

import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.loginpreference.DefaultLoginPreferenceChanger
import com.tormebex.account.loginpreference.LoginPreferenceChanger
import com.tormebex.account.loginpreference.PinAwareLoginPreferenceChanger
import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.storage.providers.PinAttemptsCounterRepositoryProvider
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.pin.storage.providers.PinSetupRequestRepositoryProvider

/**
 * Provides the [LoginPreferenceChanger] used to switch the preferred login method of the user.
 *
 * @see DefaultLoginPreferenceChanger
 */
object LoginPreferenceSwitchers {
    /**
     * Returns a [LoginPreferenceChanger], aware of the pin login when it is enabled.
     *
     * @return Login preference changer
     */
    @JvmStatic
    fun loginPreferenceSwitcher(): LoginPreferenceChanger {
        // Reads the shared preference store that both changers use.
        val store = LoginPreferenceStore.getStore()
        val credentialsRepository = LoginCredentialsRepositories.loginCredentialsRepository()
        // Always built, because the pin aware changer wraps it.
        val defaultLoginPreferenceChanger = DefaultLoginPreferenceChanger(
            store, credentialsRepository
        )
        val pinConfiguration = PinConfigurationHolder.instance.pinConfiguration
        // Pin configuration is read at call time, so the result follows the current setting.
        return if (pinConfiguration.pinLoginEnabled) {
            val pinLoginStorageRepository = PinLoginRepositoryProvider.pinLoginRepository()
            val preferenceStore = LoginPreferenceStore.getStore()
            val pinSetupRequestRepository = PinSetupRequestRepositoryProvider.pinSetupRequestRepository()
            val pinAttemptsCounterRepository = PinAttemptsCounterRepositoryProvider.pinAttemptsCounterRepository()
            // Pin aware changer also resets pin login, setup request and attempt counter state
            // along with the preference.
            PinAwareLoginPreferenceChanger(
                defaultLoginPreferenceChanger,
                pinLoginStorageRepository,
                preferenceStore,
                pinSetupRequestRepository,
                pinAttemptsCounterRepository
            )
        } else defaultLoginPreferenceChanger
    }
}
