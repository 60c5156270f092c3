/*
 * Chooses the logout strategy by authentication type. WHAPI gets a full LogoutStrategy; any other
 * type gets a no-op Resettable from NoOpFactory, so callers can reset without checking the type.
 * For WHAPI it fetches two trackers for the username, one for logout and one for ticket deletion.
 * Each tracker is wired into its callback and also passed directly to the strategy. The strategy
 * also receives the login strategy from LoginStrategyProvider, web operations built from the
 * configured WHAPI network headers, and the configured logout URL.
 */
package com.tormebex.account.di

import com.tormebex.account.model.AuthenticationType
import com.tormebex.account.strategies.LogoutStrategy
import com.tormebex.account.strategies.Resettable
import com.tormebex.networking.factory.TrackingCallbacks
import com.tormebex.networking.factory.WebOperationsFactory
import com.tormebex.util.NoOpFactory

import kotlin.jvm.JvmStatic
import com.tormebex.account.di.AccountConfigurationHolder.accountConfiguration
import com.tormebex.account.di.LogoutAnalyticsFactories.whapiLogoutAnalytics
import com.tormebex.account.di.LogoutAnalyticsFactories.deleteTgtTicketAnalytics
import com.tormebex.account.di.LoginStatusProvider.getLoginStatusBus as loginStatusObservable
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.account.di.WhapiNetworkCallbacks.whapiLogoutNetworkCallbackFactory
import com.tormebex.account.di.ConverterProvider.createTicketConverter as errorResponseToErrorCodeConverter

object LogoutStrategyFactory {

    @JvmStatic
    fun logoutStrategy(username: String): Resettable {
        val logoutStrategy: Resettable
        if (accountConfiguration().authenticationType == AuthenticationType.WHAPI) {
            logoutStrategy = whapiLogoutStrategy(username)
        } else {
            logoutStrategy = NoOpFactory.noOpOf(Resettable::class.java)
        }
        return logoutStrategy
    }

    @JvmStatic
    fun whapiLogoutStrategy(username: String): Resettable {
        val logoutAnalytics = whapiLogoutAnalytics(username)
        val deleteTgtAnalytics = deleteTgtTicketAnalytics(username)
        // The configuration is read once here, so the headers and the logout URL come from the
        // same whapiConfiguration object.
        val whapiLogoutConfiguration = accountConfiguration().whapiConfiguration
        return LogoutStrategy(
            ApiProvider.getApi(),
            loginCredentialsRepository(),
            loginStatusObservable(),
            WebOperationsFactory.createWebOperations(whapiLogoutConfiguration.whapiNetworkConf.headers),
            LoginStrategyProvider.getStrategy(),
            WhapiLogoutListenerFactory.whapiLogoutListener(logoutAnalytics),
            whapiLogoutNetworkCallbackFactory(logoutAnalytics),
            TrackingCallbacks.trackingNetworkCallback(deleteTgtAnalytics, errorResponseToErrorCodeConverter()),
            logoutAnalytics,
            deleteTgtAnalytics,
            whapiLogoutConfiguration.whapiLogoutUrl
        )
    }

}
