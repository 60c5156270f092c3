/*
 * Handles a logout command as a (payload, headers) callback. It ignores both arguments and runs
 * whatever logout the factory picks at that moment. The public constructor wires the factory from
 * the stored login preference, the session observable, the topic subject and the progress
 * callbacks. It also passes a provider that builds the preference-change handler on demand.
 */
package com.tormebex.login.logout

import androidx.fragment.app.FragmentManager
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.login.logout.factory.LogoutFactory
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.preferences.wiring.onLoginPreferenceChangeHandler
import com.tormebex.session.observable.SessionObservable

class LogoutCommandHandler internal constructor(
    private val factory: LogoutFactory
) : (String, Map<String, String>) -> Unit {

    constructor(
        supportFragmentManager: FragmentManager,
        observable: SessionObservable,
        loginSubject: TopicSubject,
        showProgress: () -> Unit,
        hideProgress: () -> Unit
    ) : this(
        LogoutFactory(
            loginPreference = LoginPreferenceStore.getStore(),
            observable = observable,
            subject = loginSubject,
            showProgress = showProgress,
            hideProgress = hideProgress,
            preferencesProvider = {
                onLoginPreferenceChangeHandler(loginSubject, supportFragmentManager, observable)
            }
        )
    )

    /**
     * getLogout runs on every command, so the stored preference at that time decides which logout
     * path is used.
     */
    override fun invoke(payload: String, headers: Map<String, String>) = factory.getLogout().invoke()

    companion object
}
