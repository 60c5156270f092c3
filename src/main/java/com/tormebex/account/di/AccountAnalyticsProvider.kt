package com.tormebex.account.di

import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.tracking.PinTracker
import com.tormebex.util.NoOpFactory

/**
 * Provider object holding references to Account Analytics Tracker interfaces.
 */
object AccountAnalyticsProvider {
    /**
     * Defaults to a no-op so callers can track before any integration is installed; calls are
     * silently dropped until the setter runs.
     */
    private var accountAnalytics: LoginTracker = NoOpFactory.noOpOf(LoginTracker::class.java)
    private var accountPinAnalytics: PinTracker = NoOpFactory.noOpOf(PinTracker::class.java)

    /**
     * Replaces the tracker for all later callers; trackers already fetched keep the old instance.
     */
    @JvmStatic
    fun setAccountAnalytics(loginTracker: LoginTracker) {
        accountAnalytics = loginTracker
    }

    /**
     * Same replacement rule as setAccountAnalytics, for the pin tracker.
     */
    @JvmStatic
    fun setAccountPinAnalytics(pinTracker: PinTracker) {
        accountPinAnalytics = pinTracker
    }

    /**
     * Returns a LoginTracker instance. Defaults to a NoOp implementation of LoginTracker. Must be overridden with analytics
     * integration of choice, for example
     *
     * <pre>
     * AccountAnalyticsProvider.setAccountAnalytics(loginTracker);
     * </pre>
     *
     * @return LoginTracker instance
     */
    @JvmStatic
    fun accountAnalytics(): LoginTracker {
        return accountAnalytics
    }

    /**
     * Returns a `PinTracker` instance. Defaults to a NoOp
     * implementation of `PinTracker`. Must be overridden with analytics
     * integration of choice, for example:
     *
     * <pre>
     * AccountAnalyticsProvider.setAccountPinAnalytics(pinTracker);
     * </pre>
     *
     * @return `PinTracker` instance
     */
    @JvmStatic
    fun accountPinAnalytics(): PinTracker {
        return accountPinAnalytics
    }
}
