/*
 * Value holder for a component's name, version string and URL.
 */
package com.tormebex.nsdk.ota.configupdate.update.model

data class ComponentInfo(
    val name: String,
    val version: String,
    val url: String
)
