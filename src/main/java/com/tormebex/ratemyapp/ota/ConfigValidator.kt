/*
 * Checks whether a configuration string parses as a RateMyAppConfig, by default through the shared
 * parser, logging any exception and returning false instead of throwing.
 */
package com.tormebex.ratemyapp.ota

import android.util.Log
import com.tormebex.parser.ParserHolder
import com.tormebex.ratemyapp.config.parser.RateMyAppConfig

class ConfigValidator(
    private val parser: (String) -> Unit = { ParserHolder.getParser().parse(it, RateMyAppConfig::class.java) }
) : (String) -> Boolean {


    override fun invoke(configuration: String) =
        try {
            // The parsed result is discarded, so only whether parsing throws decides the answer.
            parser(configuration)
            true
        } catch (exception: Exception) {
            Log.e("RATE_MY_APP_PARSER", "Parsing configuration error.", exception)
            false
        }

    private companion object
}
