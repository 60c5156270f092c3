/*
 * Describes rate-my-app as an over-the-air component named "rateMyApp" with a default
 * configuration string and a pluggable validity check.
 */
package com.tormebex.ratemyapp.ota

import com.tormebex.ota.update.OtaComponent

class RateMyAppOtaConfig(
    override val defaultConfig: String,
    private val validator: (String) -> Boolean
) : OtaComponent {

    override val name: String = "rateMyApp"
    override val version: String = "1.0.0"

    /**
     * The default check accepts a string only if it parses as a RateMyAppConfig.
     */
    constructor(defaultConfig: String) : this(
        defaultConfig,
        ConfigValidator()
    )

    override fun validate(configuration: String) = validator(configuration)


    companion object
}
