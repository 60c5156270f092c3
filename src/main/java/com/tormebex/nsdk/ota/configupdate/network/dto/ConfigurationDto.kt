/*
 * Top-level manifest response: the component entries that getConfig returns.
 */
package com.tormebex.nsdk.ota.configupdate.network.dto

data class ConfigurationDto(
    val entities: List<ConfigurationItemDto> = emptyList()
)
