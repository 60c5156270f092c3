/*
 * Holds a mutable static Java field with a configuration built from all builder defaults.
 */
package com.tormebex.nsdk.ratemyapp.config

import kotlin.jvm.JvmField

object DefaultConfiguration {
    @JvmField
    var defaultConfiguration = RateMyAppConfiguration.Builder.rateMyAppConfiguration().build()
}
