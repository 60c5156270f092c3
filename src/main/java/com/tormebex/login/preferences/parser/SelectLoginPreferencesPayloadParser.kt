/*
 * Builds a SelectLoginPreferencesPayload from a parsed object by taking the string stored under
 * the "selected" key and mapping it through LoginPreference.getForKey. The strategy pairs the
 * payload class with this deserializer.
 */
package com.tormebex.login.preferences.parser

import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.login.preferences.model.LoginPreference.Companion.KEY_SELECTED
import com.tormebex.login.preferences.model.SelectLoginPreferencesPayload
import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.ParsedObject
import java.lang.reflect.Type

internal object SelectLoginPreferencesPayloadParser {

    private val selectLoginPreferencesPayloadDeserializer: Deserializer<SelectLoginPreferencesPayload> =
        object : Deserializer<SelectLoginPreferencesPayload> {
            override fun deserialize(parsedObject: ParsedObject): SelectLoginPreferencesPayload = with(parsedObject) {
                // A null value fails the cast to String and throws, while an unrecognised key
                // becomes NONE; for example, a value equal to PIN's key yields a payload selecting
                // PIN.
                SelectLoginPreferencesPayload((getString(KEY_SELECTED) as String)
                    .let(LoginPreference.Companion::getForKey))
            }
        }

    val selectLoginPreferencesPayloadStrategy: Pair<Type,
        List<Adapter>> = Pair(SelectLoginPreferencesPayload::class.java,
        listOf(selectLoginPreferencesPayloadDeserializer))
}
