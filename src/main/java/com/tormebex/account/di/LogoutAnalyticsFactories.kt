package com.tormebex.account.di

import com.tormebex.networking.RequestTracker
import com.tormebex.util.NoOpFactory
import com.tormebex.util.converter.Converter

/**
 * Provider of the request trackers used by the logout requests.
 */
object LogoutAnalyticsFactories {
    /**
     * No-op until setWhapiLogoutAnalyticsFactory is called, so logout tracking is dropped silently
     * by default.
     */
    private var whapiLogoutAnalyticsFactory: Converter<in String, out RequestTracker> =
        NoOpLogoutAnalyticsFactory()
    /**
     * No-op until setDeleteTgtTicketAnalyticsFactory is called.
     */
    private var deleteTgtTicketAnalyticsFactory: Converter<in String, out RequestTracker> =
        NoOpLogoutAnalyticsFactory()

    /**
     * Create a [RequestTracker] usable to track WHAPI logout request.
     *
     * @param operation name.
     * @return request tracker of the factory of choice.
     */
    @JvmStatic
    fun whapiLogoutAnalytics(operation: String): RequestTracker {
        return whapiLogoutAnalyticsFactory.create(operation)
    }

    /**
     * Create a [RequestTracker] usable to track delete tgt/ticket request.
     *
     * @param operation name.
     * @return request tracker of the factory of choice.
     */
    @JvmStatic
    fun deleteTgtTicketAnalytics(operation: String): RequestTracker {
        // The operation name is passed to the factory unchanged.
        return deleteTgtTicketAnalyticsFactory.create(operation)
    }

    @JvmStatic
    fun setWhapiLogoutAnalyticsFactory(factory: Converter<in String, out RequestTracker>) {
        whapiLogoutAnalyticsFactory = factory
    }

    @JvmStatic
    fun setDeleteTgtTicketAnalyticsFactory(factory: Converter<in String, out RequestTracker>) {
        deleteTgtTicketAnalyticsFactory = factory
    }

    /**
     * Returns a no-op tracker whatever the operation name.
     */
    class NoOpLogoutAnalyticsFactory : Converter<String, RequestTracker> {
        override fun create(operation: String): RequestTracker {
            return NoOpFactory.noOpOf(RequestTracker::class.java)
        }
    }
}
