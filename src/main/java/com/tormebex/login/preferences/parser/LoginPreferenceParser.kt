/*
 * Defines how a lone LoginPreference is written: the serializer emits only its key, as a plain
 * string value. The exposed strategy pairs LoginPreference's class with a one-element adapter list
 * holding that serializer.
 */
package com.tormebex.login.preferences.parser

import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.parser.Adapter
import com.tormebex.parser.ParsedObject
import com.tormebex.parser.Serializer
import java.lang.reflect.Type

internal object LoginPreferenceParser {

    private val loginPreferencesPayloadSerializer: Serializer<LoginPreference> =
        object : Serializer<LoginPreference> {
            override fun serialize(`object`: LoginPreference, parsedObject: ParsedObject): ParsedObject = with(parsedObject) {
                asString(`object`.key)
                parsedObject
            }
        }

    val loginPreferencesPayloadStrategy: Pair<Type, List<Adapter>> = Pair(LoginPreference::class.java, listOf(loginPreferencesPayloadSerializer))
}
