/*
 * Broadcasts the current login preference on the command bus whenever a login happens, the stored
 * preference key changes, or publish is called. observePreferenceChange and
 * unsubscribeFromPreferenceChange add and remove the session observer and the shared-preferences
 * listener as a pair. Each broadcast reads the stored int, maps it to a LoginPreference and
 * serializes it together with a fixed option list.
 */
package com.tormebex.login.preferences.account

import android.content.SharedPreferences
import com.tormebex.login.messaging.TopicListener
import com.tormebex.login.preferences.PreferencesPublisher
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.login.preferences.model.LoginPreference.AUTO_LOGIN
import com.tormebex.login.preferences.model.LoginPreference.FORGET_ME
import com.tormebex.login.preferences.model.LoginPreference.PIN
import com.tormebex.login.preferences.model.LoginPreference.REMEMBER_ME
import com.tormebex.login.preferences.parser.LoginPreferencesSerializer
import com.tormebex.session.observable.SessionObservable
import com.tormebex.session.observable.State
import com.tormebex.session.observable.State.LOGGED_IN
import com.tormebex.storage.IntPreference

internal class AccountPreferencePublisher(
        private val observable: SessionObservable,
        private val preferences: SharedPreferences,
        private val commandBus: TopicListener,
        private val preferenceStore: IntPreference<Int>,
        private val serializer: LoginPreferencesSerializer)
    : SharedPreferences.OnSharedPreferenceChangeListener, PreferencesPublisher {

    /**
     * Options sent with every broadcast. PIN is not among them, although currentPreference can
     * return it.
     */
    private val preferenceOptions = arrayListOf(AUTO_LOGIN, REMEMBER_ME, FORGET_ME)

    /**
     * Unknown stored values fall back to REMEMBER_ME; for example, a stored 7 publishes
     * REMEMBER_ME, the same as a stored 1.
     */
    private fun currentPreference(): LoginPreference {

        val pref = preferenceStore.retrieveOrDefault()

        return when (pref) {
            0 -> AUTO_LOGIN
            1 -> REMEMBER_ME
            2 -> FORGET_ME
            3 -> PIN
            else -> REMEMBER_ME
        }
    }

    /**
     * Held as a field so that removeObserver receives the same lambda instance that observe
     * registered. Every state other than LOGGED_IN is ignored.
     */
    private val stateListener: (State) -> Unit = { newState ->
        when (newState) {
            LOGGED_IN -> { publishPreference() }
            else -> {}
        }
    }

    private companion object{}

    override fun publish() = publishPreference()

    /**
     * Reacts only to the klp key; every other key, including null, is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when(key) {
            "klp" -> publishPreference()
        }
    }

    override fun observePreferenceChange() {
        observable.observe(stateListener)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun unsubscribeFromPreferenceChange() {
        observable.removeObserver(stateListener)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Serializes afresh on each call, so the message reflects the store at send time.
     */
    private fun publishPreference() {
        commandBus.onNext("wh.common.command.login-preferences.set", serializer
                .setLoginPreferencesToJSONString(preferenceOptions, currentPreference()))
    }
}
