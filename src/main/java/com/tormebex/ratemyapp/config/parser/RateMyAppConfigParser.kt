package com.tormebex.ratemyapp.config.parser

import com.tormebex.nsdk.ratemyapp.config.RateMyAppConfiguration
import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.ParsedObject
import java.lang.reflect.Type

/**
 * Parser Util class needed for parsing of jsons to RateMyAppConfig objects
 */
object RateMyAppConfigParser {

    /**
     * The lazy quantifier still takes every whitespace character, because the digits must follow;
     * only the first run of digits is captured.
     */
    private val versionRegex = "\"version\":\\s*?(\\d+)".toRegex()

    /**
     * Updates the version number pointed by "version": in json
     * e.g., "version": 1 will become "version": newVersionNumber
     * @return the modified json
     */
    fun updateVersion(string: String, version: Int): String {
        // Every "version" key in the string is rewritten, nested ones included, and the spacing is
        // normalized to a single space.
        return versionRegex.replace(string, "\"version\": $version")
    }

    /**
     * Config deserializer responsible for RateMyAppConfig objects parsing
     */
    private class ConfigDeserializer :
        Deserializer<RateMyAppConfig> {
        /**
         * Missing fields fall back to version -1, a 1000 interval, false, the AND strategy and an
         * empty map.
         */
        override fun deserialize(parsedObject: ParsedObject): RateMyAppConfig {
            return RateMyAppConfig(
                version = parsedObject.getInt("version") ?: -1,
                minEventInterval = parsedObject.getLong("minEventInterval") ?: 1000L,
                showAgainOnUpdates = parsedObject.getBoolean("showAgainOnUpdates") ?: false,
                strategy = RateMyAppConfiguration.EventStrategy.valueOf(
                    parsedObject.getString("strategy") ?: RateMyAppConfiguration.EventStrategy.AND.toString()
                ),
                eventsToThreshold = parsedObject.getStringMap("eventsToThreshold", Int::class.javaObjectType) ?: emptyMap()
            )
        }
    }

    private val deserializer = ConfigDeserializer()

    /**
     * Pairs the RateMyAppConfig type with its adapters so a parser can register the deserializer
     * for that type.
     */
    val rateMyAppStrategy: Pair<Type, List<Adapter>> =
        RateMyAppConfig::class.java to listOf<Adapter>(
            deserializer as Adapter
        )

}
