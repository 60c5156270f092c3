/*
 * Treats a configuration string as valid when the parser accepts it without throwing, so it can
 * serve as a String-to-Boolean validator function.
 */
package com.tormebex.featuretoggle.validator

import android.util.Log
import com.tormebex.parser.ParserHolder
import com.tormebex.parser.parse

@Suppress("detekt.TooGenericExceptionCaught")
class ParserConfigValidator(private val parser: (String) -> Unit = ParserHolder.getParser()::parse)
    : (String) -> Boolean {

    override fun invoke(configuration: String): Boolean {
        return try {
            parser.invoke(configuration)
            true
        } catch (e: Exception) {
            Log.e("FEATURE_TOGGLE_PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
