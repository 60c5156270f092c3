/*
 * Declares JSON parsing into a given Type and serialization back to text. Its factory builds the
 * Gson-backed implementation from type-to-adapters pairs.
 */
package com.tormebex.parser

import com.tormebex.parser.gson.GsonParser
import java.lang.reflect.Type

interface Parser {

    fun <T> parse(payload: String, type: Type): T

    fun toJsonString(obj: Any): String

    companion object Factory {

        fun newInstance(vararg strategies: Pair<Type, List<Adapter>>): Parser =
            GsonParser(strategies = strategies)
    }
}
