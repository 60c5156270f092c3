/*
 * Saves a login choice in three steps: it stores the credentials, stores the preference in its
 * integer form, then publishes it. The class is a function type, so callers invoke an instance
 * directly with credentials and a preference. The secondary constructor builds the dependencies
 * from shared providers.
 */
package com.tormebex.registration.loginpreference

import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.LoginCredentialsRepositories
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session2.CredentialsStore
import com.tormebex.login.messaging.TopicListener
import com.tormebex.login.preferences.PreferencesPublisher
import com.tormebex.login.preferences.account.toAccountLoginPreference
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.login.preferences.wiring.loginPreferencePublisher
import com.tormebex.session.observable.SessionObservableProvider
import com.tormebex.storage.IntPreference

/**
 * Stores the given login credentials and the selected login preference,
 * then publishes the login preference.
 */
class LoginPreferenceUpdater(
    private val credentialsRepository: CredentialsStore,
    private val preferenceStore: IntPreference<Int>,
    private val loginPreferencePublisher: PreferencesPublisher) :
    (LoginCredentials, LoginPreference) -> Unit
{
    // Wires the shared preference store and a publisher bound to the session observable and the
    // given topic listener; only the credentials store can be replaced.
    constructor(
        topicListener: TopicListener,
        credentialsRepository: CredentialsStore = LoginCredentialsRepositories.loginCredentialsRepository()
    ) : this(
        credentialsRepository,
        LoginPreferenceStore.getStore(),
        loginPreferencePublisher(SessionObservableProvider.sessionObservable, topicListener)
    )

    override fun invoke(credentials: LoginCredentials, preference: LoginPreference) {
        credentialsRepository.setCredentials(credentials)
        // The preference is converted with toAccountLoginPreference because the store is typed
        // IntPreference<Int>.
        preferenceStore.store(preference.toAccountLoginPreference())
        // Publishing runs last, after both stores have been written, so the published state
        // follows the saved values.
        loginPreferencePublisher.publish()
    }
}
