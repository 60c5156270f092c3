/*
 * Builds the login-preference objects and records them in PreferenceRegistry.
 * onLoginPreferenceChangeHandler runs setupAccount, creates the publisher through
 * loginPreferencePublisher, and then creates the presenter, whose constructor starts observation.
 * Both objects end up in the registry for later teardown, and the TopicSubject serves as the
 * publisher's command bus.
 */
package com.tormebex.login.preferences.wiring

import android.preference.PreferenceManager
import androidx.fragment.app.FragmentManager
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.login.setupAccount
import com.tormebex.login.messaging.TopicListener
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.preferences.LoginPreferenceListener
import com.tormebex.login.preferences.PreferenceRegistry
import com.tormebex.login.preferences.PreferencesPublisher
import com.tormebex.login.preferences.account.AccountPreferencePresenter
import com.tormebex.login.preferences.account.AccountPreferencePublisher
import com.tormebex.login.preferences.parser.LoginPreferencesSerializer
import com.tormebex.session.observable.SessionObservable
import com.tormebex.util.services.ApplicationHolder

internal fun onLoginPreferenceChangeHandler(topicSubject: TopicSubject,
                                            fragmentManager: FragmentManager,
                                            observable: SessionObservable): LoginPreferenceListener {

    setupAccount(topicSubject)

    // The registry keeps only weak references, so the returned presenter lives only as long as the
    // caller holds it. The presenter in turn holds the publisher strongly.
    return AccountPreferencePresenter(
            fragmentManager,
            loginPreferencePublisher(observable, topicSubject)).apply {
        PreferenceRegistry.setLoginPreferenceListenerCleaner(this)
    }
}

internal fun loginPreferencePublisher(observable: SessionObservable,
                                      commandBus: TopicListener): PreferencesPublisher {

    // Uses the app-wide default SharedPreferences; the publisher watches this same instance for
    // the klp key.
    val preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.getApplication())
    val preferenceStore = LoginPreferenceStore.getStore()

    return AccountPreferencePublisher(
            observable,
            preferences,
            commandBus,
            preferenceStore,
            LoginPreferencesSerializer()) .apply {
        PreferenceRegistry.setLoginPreferencesPublisher(this)
    }
}
