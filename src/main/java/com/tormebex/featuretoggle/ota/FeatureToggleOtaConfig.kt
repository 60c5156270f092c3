/*
 * Describes the feature toggle component to the over-the-air update system. It supplies the name,
 * version and default configuration, and its validation delegates to the given check, by default a
 * ParserConfigValidator.
 */
package com.tormebex.featuretoggle.ota

import com.tormebex.featuretoggle.validator.ParserConfigValidator
import com.tormebex.ota.update.OtaComponent

class FeatureToggleOtaConfig(override val defaultConfig: String, private val validator: (String) -> Boolean) : OtaComponent {

    override val name = "featureToggles"
    override val version = "2.0.0"

    constructor(defaultConfig: String) : this(defaultConfig, ParserConfigValidator())

    override fun validate(configuration: String) = validator(configuration)
}
