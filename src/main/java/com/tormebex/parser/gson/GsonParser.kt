/*
 * Implements Parser over Gson by turning each Adapter in the type-to-adapters pairs into a Gson
 * type adapter registered for that type. Deserializers receive the raw JSON wrapped as a
 * ParsedObject. Serializers fill an empty wrapper, and its JSON becomes the output. Adapters that
 * are neither kind are skipped, so nothing is registered for them.
 */
package com.tormebex.parser.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.Parser
import com.tormebex.parser.Serializer
import java.lang.reflect.Type

internal class GsonParser(vararg strategies: Pair<Type, List<Adapter>>) : Parser {

    private lateinit var gson: Gson

    init {
        gson = with(GsonBuilder()) {
            for ((type, adapters) in strategies) {
                for (adapter in adapters) {
                    val entity = when (adapter) {
                        is Deserializer<*> -> {
                            // The lambda reads gson only when Gson invokes it, which is after
                            // create() has assigned the field, so the wrapper gets the finished
                            // instance.
                            JsonDeserializer<Any?> { json, typeOfT, _ ->
                                (adapter as Deserializer<*>).deserialize(
                                    GsonObjectWrapper(gson, json)
                                )
                            }
                        }
                        is Serializer<*> -> {
                            JsonSerializer<Any?> { src, _, _ ->
                                GsonObjectWrapper(gson)
                                    .also { (adapter as Serializer<Any?>).serialize(src, it) }
                                    .getJson
                            }
                        }
                        else -> null
                    }
                    entity?.also { registerTypeAdapter(type, it) }
                }
            }

            create()
        }
    }

    /**
     * The result is cast to T unchecked, so the caller's T must match type.
     */
    override fun <T> parse(payload: String, type: Type): T = gson.fromJson(payload, type)

    override fun toJsonString(obj: Any): String = gson.toJson(obj)
}
