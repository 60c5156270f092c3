/*
 * Works as a Kotlin DSL: it applies the lambda to a fresh Builder, then builds.
 */
package com.tormebex.nsdk.ratemyapp.config

fun rateMyAppConfiguration(build: RateMyAppConfiguration.Builder.() -> Unit) =
        RateMyAppConfiguration.Builder.rateMyAppConfiguration().apply(build).build()
