/*
 * Holds a component's name, version and configuration text, with defaults used when version or
 * configuration is omitted.
 */
package com.tormebex.nsdk.ota.configupdate.config

/**
 * Configuration for the component.
 */
data class ComponentConfiguration(
    val name: String,
    val version: String = "0.0.0",
    val configuration: String = "{}"
) {
    /**
     * Each require throws IllegalArgumentException on a blank or whitespace-only value.
     */
    init {
        name.let {
            require(it.isNotBlank()) { "Component name must be defined." }
        }
        version.let {
            require(it.isNotBlank()) { "Component version must be defined." }
        }
        configuration.let {
            require(it.isNotBlank()) { "Component configuration must be defined." }
        }
    }
}
