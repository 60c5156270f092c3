/*
 * Holds immutable rate-my-app settings that are assembled through a mutable Builder, whose private
 * constructor forces creation via Builder.rateMyAppConfiguration(). Callers set the builder's
 * public vars in any order, and build() then copies them into the data class. Vars left unset keep
 * their defaults: no reshowing on updates, a zero interval and version, the AND strategy, empty
 * thresholds and no-op analytics. Each build() call takes a snapshot, so later builder changes do
 * not alter configurations already built.
 */
package com.tormebex.nsdk.ratemyapp.config

import com.tormebex.nsdk.ratemyapp.analytics.NoOpRateMyAppAnalytics
import com.tormebex.nsdk.ratemyapp.analytics.RateMyAppAnalytics
import kotlin.jvm.JvmStatic

data class RateMyAppConfiguration(
        val showAgainOnUpdates: Boolean,
        val minEventInterval: Long,
        val versionCode: Int,
        val eventStrategy: EventStrategy,
        val eventsToThresholds: Map<String, Int>,
        val analytics: RateMyAppAnalytics
) {
    enum class EventStrategy {
        AND,
        OR
    }

    class Builder private constructor() {

        var showAgainOnUpdates: Boolean = false
        var minEventInterval: Long = 0L
        /**
         * Passed to the configuration as versionCode.
         */
        var version: Int = 0
        var eventStrategy: EventStrategy = EventStrategy.AND
        var eventsToThresholds: Map<String, Int> = mapOf()
        var analytics: RateMyAppAnalytics = NoOpRateMyAppAnalytics

        fun build() = RateMyAppConfiguration(
                this.showAgainOnUpdates,
                this.minEventInterval,
                this.version,
                this.eventStrategy,
                this.eventsToThresholds,
                this.analytics
        )

        @Suppress("unused")
        companion object Factory {
            @JvmStatic
            fun rateMyAppConfiguration() = Builder()
        }
    }
}
