/*
 * Broadcast receiver that records a first-deposit tracking event on every broadcast, ignoring the
 * context and intent.
 */
package com.tormebex.account.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.di.AccountAnalyticsProvider

class FirstDepositActionReceiver(private val analytics: LoginTracker) :
    BroadcastReceiver() {

    /**
     * The no-argument constructor lets the platform create the receiver itself; it takes the
     * tracker from AccountAnalyticsProvider.
     */
    constructor() : this(AccountAnalyticsProvider.accountAnalytics())

    override fun onReceive(context: Context?, intent: Intent?) =
        analytics.trackFirstDeposit()
}
