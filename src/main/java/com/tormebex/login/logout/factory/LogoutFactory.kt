/*
 * Chooses the logout callable from the stored login preference. With 0 it wraps a LogoutAction in
 * LogoutPreferenceListener, so the preference is changed first. Any other value gets the plain
 * LogoutAction. Every call reads the preference again and builds new objects.
 */
package com.tormebex.login.logout.factory

import com.tormebex.login.logout.LogoutAction
import com.tormebex.login.logout.LogoutPreferenceListener
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.preferences.LoginPreferenceListener
import com.tormebex.session.observable.SessionObservable
import com.tormebex.storage.IntPreference

internal class LogoutFactory(
    private val loginPreference: IntPreference<Int>,
    private val observable: SessionObservable,
    private val subject: TopicSubject,
    private val showProgress: () -> Unit,
    private val hideProgress: () -> Unit,
    private val preferencesProvider: () -> LoginPreferenceListener
) {

    fun getLogout(): () -> Unit {
        // With preference 0 the preference is switched to forget-me before logging out
        return if (loginPreference.retrieveOrDefault() == 0) {
            // Only on this path is preferencesProvider invoked.
            LogoutPreferenceListener(onLogout = createLogout(), preferencesProvider.invoke())
        } else {
            createLogout()
        }
    }

    /**
     * subject::onNext serves as publish, so the log-out topic and its payload go straight to the
     * topic subject.
     */
    private fun createLogout(): LogoutAction {
        return LogoutAction(
            observable,
            subject::onNext,
            showProgress,
            hideProgress
        )
    }
}
