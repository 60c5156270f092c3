/*
 * Holds the plain values that RateMyAppSdk.configure copies field by field into the library's
 * default rate-my-app configuration.
 */
package com.tormebex.ratemyapp.config.parser

import com.tormebex.nsdk.ratemyapp.config.RateMyAppConfiguration

data class RateMyAppConfig(
    val version: Int,
    val minEventInterval: Long,
    val showAgainOnUpdates: Boolean,
    val strategy: RateMyAppConfiguration.EventStrategy,
    val eventsToThreshold: Map<String, Int>
)
