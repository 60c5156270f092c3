package com.tormebex.nsdk.analytics.registry

import com.tormebex.nsdk.analytics.provider.AnalyticsProvider
import com.tormebex.nsdk.analytics.provider.NoOpTracker
import com.tormebex.nsdk.analytics.tracker.CompositeEventTracker
import com.tormebex.nsdk.analytics.tracker.EventTracker

/**
 * The analytics registry has two states on creation. The first is that
 * of a NO_OP tracker to prevent analyticsProvider calls from crashing before that of
 * initialisation. The secondary state is after initialisation with the given
 * analytics reporters which will be placed inside the newly created CompositeEventTracker
 */
object AnalyticsRegistry {

    /**
     * Starts as a no-op so calls made before setAnalyticsProviders do nothing instead of failing.
     */
    private var provider: EventTracker = NoOpTracker()

    val appInitializedAnalyticsProvider: EventTracker
        @JvmStatic
        get() = provider

    @JvmStatic
    fun setAnalyticsProviders(vararg providers: AnalyticsProvider) {
        // The tracker is replaced before init runs, so events tracked during a provider's init
        // already reach the composite.
        provider = CompositeEventTracker(*providers)
        // Providers are initialised in the order given; calling this again builds a new composite
        // and initialises all providers again.
        for (reporter in providers) {
            reporter.init()
        }
    }

}
