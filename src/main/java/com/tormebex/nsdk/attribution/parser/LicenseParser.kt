/*
 * Reads a JSON array of license entries from a stream into a list of License objects, using a Gson
 * instance that routes each element through LicenseDeserializer.
 */
package com.tormebex.nsdk.attribution.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.model.License
import java.io.InputStream
import java.io.InputStreamReader

internal class LicenseParser {

    fun parse(stream: InputStream): List<License> =
        parseLicenses(stream)

    fun parseLicenses(stream: InputStream): List<License> {
        try {
            // The TypeToken subclass keeps the generic List<License> type at runtime, so Gson
            // builds License elements instead of plain maps.
            with(gson.fromJson<List<License>>(InputStreamReader(stream), LicenseListToken().type)) {
                return this
            }
        } catch (ex: RuntimeException) {
            LoggerHolder.logger.e("PARSER", ex.message.toString())
            throw ParserException("An error occurred during parsing operation", ex)
        }
    }
    private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(License::class.java, LicenseDeserializer)
            .create()

    private class LicenseListToken : TypeToken<List<License>>()
}
