/*
 * Exposes the LoginTracker kept by AccountAnalyticsProvider; reading and assigning loginAnalytics
 * both delegate there, so nothing is stored here.
 */
package com.tormebex.login.analytics

import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.di.AccountAnalyticsProvider

object LoginAnalyticsHolder {

    var loginAnalytics: LoginTracker
        get() = AccountAnalyticsProvider.accountAnalytics()
        set(value) {
            AccountAnalyticsProvider.setAccountAnalytics(value)
        }
}
