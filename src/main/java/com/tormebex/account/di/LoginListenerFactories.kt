/*
 * Builds the listener and callback converters used by the whapi login steps. Every call creates
 * new objects and nothing is cached. whapiTicketSuccessListenerFactory builds a ticket url from
 * the configured cas url and a web operations client with the configured headers. It then asks
 * WhapiNetworkCallbacks.casUrlNetworkCallbackFactory for the next step's callbacks, and that
 * method calls back into casUrlSuccessListenerFactory and whapiLoginFailureListenerFactory here.
 * That factory reads AccountConfigurationHolder, so configureWith must have run before it is
 * called.
 */
package com.tormebex.account.di

import retrofit2.Converter as ErrorStringConverter
import com.tormebex.account.converters.LoginListenerChainConverter
import com.tormebex.account.converters.LoginListenerFactory
import com.tormebex.account.converters.LoginListenerStrategyConverter
import com.tormebex.account.converters.LoginListenersConverter
import com.tormebex.account.converters.LoginNetworkingListenerConverter
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.converters.TicketUrlBuilder
import com.tormebex.account.converters.UrlBuilder
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.listeners.login.failure.FailureHandler
import com.tormebex.networking.RequestTracker
import com.tormebex.networking.factory.CookieControllerFactory
import com.tormebex.networking.factory.WebOperationsFactory
import com.tormebex.util.converter.Converter
import com.tormebex.account.di.LogoutStrategyFactory.whapiLogoutStrategy

object LoginListenerFactories {
    /**
     * Whapi success listener factory, passed to login actions performing step 1 of login flow.
     *
     * @param castTgtRequestTracker Tracking for credentials login event.
     * @param loginAnalytics Tracker passed to the cast tgt login strategy.
     * @return Step 1 success listener factory
     */
    @JvmStatic
    fun whapiCredentialsSuccessListenerFactory(
        castTgtRequestTracker: RequestTracker,
        loginAnalytics: RequestTracker
    ): LoginListenerChainConverter {
        // castTgtRequestTracker goes both to the strategy and to the chain converter below, while
        // loginAnalytics reaches only the strategy.
        val loginListenerFactory =
            LoginStrategyFactory.whapiCastTgtLoginStrategy(castTgtRequestTracker, loginAnalytics)
        val loginPreferenceStore = LoginPreferenceStore.getStore()
        return LoginListenerChainConverter(loginListenerFactory, castTgtRequestTracker, loginPreferenceStore)
    }

    /**
     * Whapi ticket success listener factory, requesting the cas url with the configured headers.
     */
    @JvmStatic
    fun whapiTicketSuccessListenerFactory(loginAnalytics: RequestTracker): LoginNetworkingListenerConverter {
        // accountConfiguration() reads a lateinit property, so this throws
        // UninitializedPropertyAccessException if AccountConfigurationHolder.configureWith has not
        // been called yet.
        val whapiConfiguration = AccountConfigurationHolder.accountConfiguration().whapiConfiguration
        val casUrl = whapiConfiguration.casUrl
        val loginRequestBuilder: UrlBuilder = TicketUrlBuilder(casUrl)
        val loginNetworkingExecutor = WebOperationsFactory.createWebOperations(whapiConfiguration.whapiNetworkConf.headers)
        // The same loginAnalytics tracker is shared by the cas url callbacks and the converter
        // returned below.
        val casUrlListenerFactory = WhapiNetworkCallbacks.casUrlNetworkCallbackFactory(loginAnalytics)
        return LoginNetworkingListenerConverter(
            loginRequestBuilder, loginNetworkingExecutor, casUrlListenerFactory, loginAnalytics
        )
    }

    /**
     * CasUrl success listener factory.
     *
     * @return cas url success listener factory.
     */
    @JvmStatic
    fun casUrlSuccessListenerFactory(): LoginListenerFactory {
        // Each call gets a newly created cookie controller from CookieControllerFactory.
        return LoginListenerFactory(CookieControllerFactory.createCookieController())
    }

    @JvmStatic
    internal fun compositeLoginListenerFactory(loginAnalytics: RequestTracker): Converter<LoginListener, LoginListener> {
        // The session storing, status updating and tracking listeners are passed in this order,
        // and only the tracking listener receives loginAnalytics.
        return LoginListenersConverter(
            LoginListeners.credentialsLoginListener(), LoginListeners.observableUpdaterLoginListener(), LoginListeners.trackEndLoginListener(
                loginAnalytics
            )
        )
    }

    /**
     * T is the error body type that the retrofit converter turns into text. Each call pairs that
     * converter with a new whapi logout strategy named "login failure".
     */
    @JvmStatic
    fun <T> whapiLoginFailureListenerFactory(errorStringConverter: ErrorStringConverter<T, String>): Converter<LoginListener, FailureHandler<T>> {
        return LoginListenerStrategyConverter(
            whapiLogoutStrategy("login failure"), errorStringConverter
        )
    }
}
