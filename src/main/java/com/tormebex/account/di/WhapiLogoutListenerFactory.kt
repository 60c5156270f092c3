/*
 * Builds the listener group used for WHAPI logout. It holds a conditional listener over the login
 * preference store and credentials repository, a notifier on the login status bus, and a tracking
 * listener for the given tracker. Each call creates new listener instances.
 */
package com.tormebex.account.di

import com.tormebex.account.converters.LoginPreferenceStore.getStore as loginPreferenceRepository
import com.tormebex.account.listeners.logout.ConditionalLogoutListener
import com.tormebex.account.listeners.logout.LogoutListenerGroup
import com.tormebex.account.listeners.logout.LogoutStatusNotifier
import com.tormebex.account.listeners.logout.TrackingLogoutListener
import com.tormebex.networking.RequestTracker

import kotlin.jvm.JvmStatic
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.account.di.LoginStatusProvider.getLoginStatusBus as loginStatusObservable

object WhapiLogoutListenerFactory {

    @JvmStatic
    fun whapiLogoutListener(analytics: RequestTracker): LogoutListenerGroup {
        return LogoutListenerGroup(
            ConditionalLogoutListener(loginPreferenceRepository(), loginCredentialsRepository()),
            LogoutStatusNotifier(loginStatusObservable()),
            TrackingLogoutListener(analytics)
        )
    }

}
