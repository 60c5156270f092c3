/*
 * Defines a named analytics event with an event level. Instances can only be made through the
 * Builder, which requires both fields to be set.
 */
package com.tormebex.nsdk.analytics.event

import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel

class StringTrackable private constructor(override val eventName: String, override val eventLevel: EventLevel) : AnalyticsEvent {

    class Builder {
        private var eventName: String? = null
        private var eventLevel: EventLevel? = null

        /**
         * Each setter returns the same builder, so calls can be chained. Setting a field twice
         * keeps the last value.
         */
        fun withEventName(eventName: String) = apply { this.eventName = eventName }

        fun withEventLevel(eventLevel: EventLevel) = apply { this.eventLevel = eventLevel }

        fun build(): StringTrackable {
            // checkNotNull throws IllegalStateException with this message when a field was never
            // set. build therefore fails unless both withEventName and withEventLevel were called.
            checkNotNull(eventName) {"Event name has not been set for StringTrackable!"}
            checkNotNull(eventLevel) {"Event level has not been set for StringTrackable!"}

            return StringTrackable(eventName!!, eventLevel!!)
        }

        companion object {
            @JvmStatic
            fun builderStringTrackable() = Builder()
        }

    }

}
