/*
 * Builds the success listener for a LoginTicket as a composite of a session-tracking start
 * listener and a NetworkLoginListener. The NetworkLoginListener receives the URL builder, web
 * operations, a converter to a Void/String response callback and the login data. That converter is
 * handed over unused here, so it is applied by the NetworkLoginListener rather than at creation
 * time.
 */
package com.tormebex.account.converters

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.listeners.login.success.CompositeSuccessListener
import com.tormebex.account.listeners.login.success.NetworkLoginListener
import com.tormebex.account.listeners.login.success.SessionTrackingStartListener
import com.tormebex.account.listeners.login.success.SuccessListener
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.networking.RequestTracker
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.WebOperations
import com.tormebex.util.converter.Converter

/**
 * Converter used to create a [CompositeSuccessListener] from the [LoginStrategyData].
 */
class LoginNetworkingListenerConverter(
    private val listenerFactory: UrlBuilder,
    private val loginRequestBuilder: WebOperations,
    private val loginNetworking: Converter<LoginStrategyData, ResponseCallback<Void, String>>,
    private val networkExecutor: RequestTracker
) : Converter<LoginStrategyData, SuccessListener<LoginTicket>> {

    /**
     * The field named listenerFactory is a UrlBuilder and is passed as the first
     * NetworkLoginListener argument. SessionTrackingStartListener precedes NetworkLoginListener in
     * the composite.
     */
    override fun create(loginStrategyData: LoginStrategyData): CompositeSuccessListener<LoginTicket> =
        CompositeSuccessListener(
            SessionTrackingStartListener(networkExecutor),
            NetworkLoginListener(
                listenerFactory,
                loginRequestBuilder,
                loginNetworking,
                loginStrategyData
            )
        )
}
