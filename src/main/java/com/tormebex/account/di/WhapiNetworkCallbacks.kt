package com.tormebex.account.di

import com.tormebex.account.api.model.ErrorResponse
import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.converters.LoginErrorCodeNetworkingConverter
import com.tormebex.account.converters.LoginErrorCodeNetworkingDuplicateConverter
import com.tormebex.account.converters.LoginRequestConverter
import com.tormebex.account.converters.LogoutNetworkingConverter
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.networking.RequestTracker
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.TrackingCallback
import com.tormebex.util.converter.Converter
import com.tormebex.account.di.ConverterProvider.createTicketConverter
import com.tormebex.account.di.ConverterProvider.createStringConverter

/**
 * Provides network client callbacks for the WHAPI login and logout operations.
 *
 * @see LoginListenerFactories
 */
object WhapiNetworkCallbacks {

    /**
     * Returns the credentials network callback handler factory, handling Username/Password
     * login events.
     *
     * @param networkExecutor           tracker passed to the created callbacks
     * @param successRequestTracker     [RequestTracker] passed to the success listener factory.
     * @param credentialsRequestTracker [RequestTracker] passed to the success listener factory.
     * @return credentials network callback provider
     */
    @JvmStatic
    fun whapiCredentialsNetworkCallbackFactory(
        networkExecutor: RequestTracker,
        successRequestTracker: RequestTracker,
        credentialsRequestTracker: RequestTracker
    ): Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> {
        // The success chain gets both trackers, while the failure chain gets none beyond the
        // shared networkExecutor.
        val loginSuccessListenerFactory =
            LoginListenerFactories.whapiCredentialsSuccessListenerFactory(
                successRequestTracker, credentialsRequestTracker
            )
        // Error bodies for this flow are converted with the ticket converter, the same one used by
        // the exchange ticket flow.
        val whapiErrorStringConverter = createTicketConverter()
        val failureListenerFactory =
            LoginListenerFactories.whapiLoginFailureListenerFactory(whapiErrorStringConverter)
        // Success and failure factories are combined with networkExecutor, which tracks every
        // callback this converter creates.
        return LoginErrorCodeNetworkingConverter(
            loginSuccessListenerFactory, failureListenerFactory, networkExecutor
        )
    }

    /**
     * Returns the exchange ticket network callback handler factory, handling SSO login events.
     *
     * @param networkExecutor       tracker passed to the created callbacks
     * @param successRequestTracker [RequestTracker] passed to the success listener factory.
     * @return exchange ticket network callback provider
     */
    @JvmStatic
    fun whapiExchangeTicketNetworkCallbackFactory(
        networkExecutor: RequestTracker,
        successRequestTracker: RequestTracker
    ): LoginErrorCodeNetworkingDuplicateConverter {
        // On success this flow goes on to request the cas url, see
        // whapiTicketSuccessListenerFactory.
        val loginSuccessListenerFactory =
            LoginListenerFactories.whapiTicketSuccessListenerFactory(successRequestTracker)
        val errorTicketStringConverter = createTicketConverter()
        val failureListenerFactory =
            LoginListenerFactories.whapiLoginFailureListenerFactory(errorTicketStringConverter)
        // The duplicate-aware converter is used only for the exchange ticket flow, not for
        // credentials login.
        return LoginErrorCodeNetworkingDuplicateConverter(
            loginSuccessListenerFactory, failureListenerFactory, networkExecutor
        )
    }

    /**
     * Returns cas url network callback provider.
     *
     * @param networkExecutor tracker passed to the created callbacks
     * @return cas url network callback provider
     */
    @JvmStatic
    fun casUrlNetworkCallbackFactory(networkExecutor: RequestTracker): LoginRequestConverter {
        val successListenerFactory = LoginListenerFactories.casUrlSuccessListenerFactory()
        // The cas url and logout responses use the plain string converter instead of the ticket
        // converter.
        val whapiErrorStringConverter = createStringConverter()
        val failureListenerFactory =
            LoginListenerFactories.whapiLoginFailureListenerFactory(whapiErrorStringConverter)
        return LoginRequestConverter(successListenerFactory, failureListenerFactory, networkExecutor)
    }

    /**
     * Builds the network callback handler for the logout.
     *
     * @param networkExecutor tracker passed to the created callback
     * @return logout network callback provider
     */
    @JvmStatic
    fun whapiLogoutNetworkCallbackFactory(networkExecutor: RequestTracker): LogoutNetworkingConverter {
        val logoutStringConverter = createStringConverter()
        // Logout has no success or failure listener chain, only tracking of the request.
        val callback = TrackingCallback<Void, String>(networkExecutor, logoutStringConverter)
        return LogoutNetworkingConverter(callback)
    }
}
