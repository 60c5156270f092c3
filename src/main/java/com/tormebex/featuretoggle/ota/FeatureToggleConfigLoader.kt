/*
 * Loads the feature toggle configuration once: the raw string is fetched from the over-the-air
 * source under the configured key and turned into a FeatureToggleConfig by the parser. Both steps
 * wait until the first getConfiguration call, and the result is cached after that.
 */
package com.tormebex.featuretoggle.ota

import android.content.Context
import com.tormebex.featuretoggle.config.parser.FeatureToggleConfig
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager
import com.tormebex.parser.ParserHolder
import com.tormebex.parser.parse

class FeatureToggleConfigLoader(private val context: Context,
                                private val configurationSource: OverTheAirApi,
                                private val configurationKey: String,
                                private val parser: (String) -> FeatureToggleConfig) {

    /**
     * No locking guards the first fetch and parse. If either step throws, nothing is cached and
     * the next call tries again.
     */
    private val lazyConfiguration = lazy(LazyThreadSafetyMode.NONE) {
        parser(configurationSource.getConfiguration(context, configurationKey))
    }

    constructor(context: Context) : this(context,
            OverTheAirManager(),
            "featureToggles",
            ParserHolder.getParser()::parse
    )

    fun getConfiguration(): FeatureToggleConfig {
        return lazyConfiguration.value
    }
}
