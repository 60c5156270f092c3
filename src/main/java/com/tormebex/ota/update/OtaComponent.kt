package com.tormebex.ota.update

import androidx.annotation.Keep

/**
 * Defines all required parameters for a component configuration.
 */
@Keep
interface OtaComponent {
    /**
     * The name of the configuration item.
     */
    val name: String

    /**
     * The version of the configuration item (used to check if an update is available).
     */
    val version: String

    /**
     * The default configuration of the component.
     */
    val defaultConfig: String

    /**
     * Use to validate the configuration before it is returned.
     *
     * @param configuration The configuration to be validated.
     * @return Returns true if the configuration is valid.
     */
    fun validate(configuration: String): Boolean
}
