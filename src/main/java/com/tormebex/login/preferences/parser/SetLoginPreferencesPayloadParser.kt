/*
 * Writes a SetLoginPreferencesPayload into a parsed object under two keys: "enabled" receives the
 * enabled list and "selected" receives the selected preference's key string. The strategy pairs
 * the payload class with this serializer.
 */
package com.tormebex.login.preferences.parser

import com.tormebex.login.preferences.model.LoginPreference.Companion.KEY_ENABLED
import com.tormebex.login.preferences.model.LoginPreference.Companion.KEY_SELECTED
import com.tormebex.login.preferences.model.SetLoginPreferencesPayload
import com.tormebex.parser.Adapter
import com.tormebex.parser.ParsedObject
import com.tormebex.parser.Serializer
import java.lang.reflect.Type

internal object SetLoginPreferencesPayloadParser {

    private val setLoginPreferencesPayloadSerializer: Serializer<SetLoginPreferencesPayload> =
        object : Serializer<SetLoginPreferencesPayload> {
            override fun serialize(`object`: SetLoginPreferencesPayload,
                                   parsedObject: ParsedObject): ParsedObject = with(parsedObject) {
                putArrayList(KEY_ENABLED, `object`.enabled)
                // Only the key string is stored, so a reader must map it back with
                // LoginPreference.getForKey, as SelectLoginPreferencesPayloadParser does.
                putString(KEY_SELECTED, `object`.selected.key)
                parsedObject
            }
        }

    val setLoginPreferencesPayloadStrategy: Pair<Type,
        List<Adapter>> = Pair(SetLoginPreferencesPayload::class.java,
        listOf(setLoginPreferencesPayloadSerializer))
}
