package com.tormebex.account.di

import com.tormebex.account.viewmodel.LoginViewModelFactory
import com.tormebex.account.converters.LoginPreferenceStore.getStore as loginPreferenceRepository
import com.tormebex.account.cryptography.injection.CryptographerCheckerFactory
import com.tormebex.account.pinlogin.factory.PinLoginCheckFactory
import com.tormebex.account.di.AccountAnalyticsProvider.accountAnalytics
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.account.di.RegexValidatorProvider.createUsernameValidator as usernameValidator
import com.tormebex.account.di.RegexValidatorProvider.createPasswordValidator as passwordValidator

/**
 * Each call builds a fresh strategy for the given username, using the authentication type current
 * at that moment.
 */
fun loginViewModelFactory(username: String): LoginViewModelFactory {
    val strategy = LoginStrategyFactory.loginStrategy(username)
    val usernameRegexValidator = usernameValidator()
    val passwordRegexValidator = passwordValidator()
    val loginAnalytics = accountAnalytics()
    val loginCredentialsRepository = loginCredentialsRepository()
    val loginPreferenceStore = loginPreferenceRepository()

    return LoginViewModelFactory(
        strategy,
        usernameRegexValidator,
        passwordRegexValidator,
        loginAnalytics,
        loginCredentialsRepository,
        loginPreferenceStore,
        CryptographerCheckerFactory.cryptographerChecker(),
        PinLoginCheckFactory.canRequestPinSetupWithCurrentPreferencesCheck()
    )
}
