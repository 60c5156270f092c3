/*
 * Holds one shared Gson-backed JSON mapper, with a custom deserializer registered for the login
 * Error type.
 */
package com.tormebex.account.strategies.messagebus.injectors

import com.google.gson.GsonBuilder
import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.parser.ErrorDeserializer
import com.tormebex.mapper.ObjectMapper as Mapper
import com.tormebex.mapper.gson.GsonObjectMapper

/**
 * Builds a mapper required by the message bus strategy to parse JSON responses
 */
internal object MessageBusInjector {

    /**
     * Kotlin's default lazy is synchronized, so the mapper is built once on first access, even
     * across threads.
     */
    private val mapperLazy = lazy {
        GsonObjectMapper(
            GsonBuilder()
                .registerTypeAdapter(Error::class.java, ErrorDeserializer())
                .create()
        )
    }

    /**
     * Reading this property triggers mapperLazy's creation.
     */
    val messageBusJsonMapper: Mapper by mapperLazy
}
