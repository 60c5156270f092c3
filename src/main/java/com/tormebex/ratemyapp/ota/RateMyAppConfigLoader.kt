/*
 * Fetches the rate-my-app configuration string from an over-the-air source under a key and parses
 * it into a RateMyAppConfig on first use.
 */
package com.tormebex.ratemyapp.ota

import android.content.Context
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager
import com.tormebex.parser.ParserHolder
import com.tormebex.ratemyapp.config.parser.RateMyAppConfig

class RateMyAppConfigLoader(
    private val context: Context,
    private val configSource: OverTheAirApi,
    private val configKey: String,
    private val parser: (String) -> RateMyAppConfig
) {

    /**
     * This is not synchronized, so it should be read from one thread only; if fetching or parsing
     * throws, the next access tries again.
     */
    val configuration: RateMyAppConfig by lazy(LazyThreadSafetyMode.NONE) {
        parser(
            configSource.getConfiguration(context, configKey)
        )
    }

    constructor(context: Context) : this(
        context,
        OverTheAirManager(),
        "rateMyApp",
        { ParserHolder.getParser().parse(it, RateMyAppConfig::class.java) }
    )
}
