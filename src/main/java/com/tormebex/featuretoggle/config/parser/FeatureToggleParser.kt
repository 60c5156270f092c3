/*
 * Turns a parsed object into a FeatureToggleConfig and exposes the target type paired with its
 * deserializer for registration with the parser.
 */
package com.tormebex.featuretoggle.config.parser

import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.ParsedObject
import java.lang.reflect.Type

object FeatureToggleParser {

    private val deserializer = object: Deserializer<FeatureToggleConfig> {
        override fun deserialize(obj: ParsedObject): FeatureToggleConfig {
            // Whenever getBoolean returns null, the flag becomes true, so both features stay on
            // unless the data sets them to false.
            val showAutologinAlertAfterRegistration = obj.getBoolean("showAutologinAlertAfterRegistration")?:true
            val enableRateMyApp = obj.getBoolean("enableRateMyApp")?:true
            return FeatureToggleConfig(showAutologinAlertAfterRegistration, enableRateMyApp)
        }

    }

    val featureToggleStrategy: Pair<Type, List<Adapter>> = FeatureToggleConfig::class.java to listOf(deserializer)
}
