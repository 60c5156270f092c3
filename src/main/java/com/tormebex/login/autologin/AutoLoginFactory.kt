/*
 * Builds the auto-login registrar from shared providers after running setupAccount with the given
 * topic subject; the returned controller stays idle until register() is called.
 */
package com.tormebex.login.autologin

import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.AccountAnalyticsProvider.accountAnalytics
import com.tormebex.account.di.LoginStrategyFactory.autoLoginStrategy
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.setupAccount
import com.tormebex.session.observable.SessionObservableProvider

fun autologger(loginSubject: TopicSubject): AutoLoginRegistrar {
    // Runs before any of the providers below are called.
    setupAccount(loginSubject)

    return AutoLoginController(
        sessionObservable = SessionObservableProvider.sessionObservable,
        loginPreference = LoginPreferenceStore.getStore(),
        credentialsRepository = loginCredentialsRepository(),
        autoLoginStrategy = autoLoginStrategy(""),
        analytics = accountAnalytics()
    )
}
