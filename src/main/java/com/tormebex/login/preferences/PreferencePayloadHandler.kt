/*
 * Turns a raw login-preferences payload into a preference change. The handler is itself a function
 * of payload and headers: it deserializes the payload and passes the selected value to a
 * LoginPreferenceListener. The public constructor builds that listener through
 * onLoginPreferenceChangeHandler, which also wires the publisher and the registry.
 */
package com.tormebex.login.preferences

import androidx.fragment.app.FragmentManager
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.preferences.parser.LoginPreferencesDeserializer
import com.tormebex.login.preferences.wiring.onLoginPreferenceChangeHandler
import com.tormebex.session.observable.SessionObservable

class PreferencePayloadHandler internal constructor(private val listener: LoginPreferenceListener,
                               private val deserializer: LoginPreferencesDeserializer) : (String, Map<String, String>) -> Unit {

    companion object{}

    @Suppress("unused")
    constructor(fragmentManager: FragmentManager,
                observable: SessionObservable,
                topicSubject: TopicSubject)
            : this(

            onLoginPreferenceChangeHandler(
                    topicSubject,
                    fragmentManager,
                    observable
            ), LoginPreferencesDeserializer())

    /**
     * Headers are ignored, so only the payload body decides the selection.
     */
    override fun invoke(payload: String, headers: Map<String, String>) {
        val selectLoginPreferencesPayload = deserializer.deserialize(payload)
        listener.onLoginPreferenceChanged(selectLoginPreferencesPayload.selected)
    }
}
