package com.tormebex.account.di

import com.tormebex.networking.RequestTracker
import com.tormebex.util.NoOpFactory
import com.tormebex.util.converter.Converter

/**
 * Holds the tracker factories for the three login requests; each defaults to a no-op until its
 * setter is called.
 */
object CredentialsLoginAnalyticsFactories {
    /**
     * The in/out variance accepts factories typed on a supertype of String or producing a subtype
     * of RequestTracker.
     */
    private var credentialsLoginAnalyticsFactory: Converter<in String, out RequestTracker> = NoOpLoginAnalyticsFactory()
    private var exchangeTgtTicketLoginAnalyticsFactory: Converter<in String, out RequestTracker> = NoOpLoginAnalyticsFactory()
    private var casUrlLoginAnalyticsFactory: Converter<in String, out RequestTracker> = NoOpLoginAnalyticsFactory()

    /**
     * Sets up a LoginAnalyticsFactory for Credentials Login.
     *
     * @param factory Factory to use.
     */
    @JvmStatic
    fun setWhapiCredentialsLoginAnalyticsFactory(factory: Converter<in String, out RequestTracker>) {
        // Only trackers created after this call use the new factory.
        credentialsLoginAnalyticsFactory = factory
    }

    /**
     * Returns a [RequestTracker] usable to track whapi credentials login request.
     *
     * @param operation name.
     * @return request tracker of the factory of choice.
     */
    @JvmStatic
    fun credentialsLoginAnalytics(operation: String): RequestTracker {
        // A new tracker is requested per call; whether it is shared depends on the installed
        // factory.
        return credentialsLoginAnalyticsFactory.create(operation)
    }

    /**
     * Create a [RequestTracker] usable to track exchange tgt/ticket request.
     *
     * @param operation name.
     * @return request tracker of the factory of choice.
     */
    @JvmStatic
    fun exchangeTgtTicketLoginAnalytics(operation: String): RequestTracker {
        return exchangeTgtTicketLoginAnalyticsFactory.create(operation)
    }

    /**
     * Sets up a LoginAnalyticsFactory for the exchange tgt/ticket request.
     *
     * @param factory Factory to use.
     */
    @JvmStatic
    fun setExchangeTgtTicketLoginAnalyticsFactory(
        factory: Converter<in String, out RequestTracker>
    ) {
        exchangeTgtTicketLoginAnalyticsFactory = factory
    }

    /**
     * Sets up a LoginAnalyticsFactory for the cas url request.
     *
     * @param factory Factory to use.
     */
    @JvmStatic
    fun setCasUrlLoginAnalyticsFactory(factory: Converter<in String, out RequestTracker>) {
        casUrlLoginAnalyticsFactory = factory
    }

    /**
     * Create a [RequestTracker] usable to track the cas url request.
     *
     * @param operation name.
     * @return request tracker of the factory of choice.
     */
    @JvmStatic
    fun casUrlLoginAnalytics(operation: String): RequestTracker {
        return casUrlLoginAnalyticsFactory.create(operation)
    }

    /**
     * Ignores the operation name and always returns a no-op tracker.
     */
    class NoOpLoginAnalyticsFactory : Converter<String, RequestTracker> {
        override fun create(operation: String): RequestTracker {
            return NoOpFactory.noOpOf(RequestTracker::class.java)
        }
    }
}
