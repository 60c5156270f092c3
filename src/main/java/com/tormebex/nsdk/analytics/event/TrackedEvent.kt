/*
 * Pairs an analytics event with a map of named parameters, collected through TrackedEventBuilder
 * before build.
 */
package com.tormebex.nsdk.analytics.event

import com.tormebex.nsdk.analytics.AnalyticsEvent

class TrackedEvent private constructor(builder: TrackedEventBuilder) {

    val trackable: AnalyticsEvent = builder.stringTrackable
    /**
     * This holds the builder's own mutable map, not a copy. Calling addParam on the same builder
     * after build also changes this event's params.
     */
    val params: Map<String, Any> = builder.params

    class TrackedEventBuilder(internal val stringTrackable: AnalyticsEvent) {
        internal val params = mutableMapOf<String, Any>()

        /**
         * Adding an existing key replaces its earlier value.
         */
        fun addParam(key: String, value: Any) = apply { params[key] = value }

        fun build() = TrackedEvent(this)

        companion object {
            @JvmStatic
            fun event(trackable: AnalyticsEvent) = TrackedEventBuilder(trackable)
        }
    }

}
