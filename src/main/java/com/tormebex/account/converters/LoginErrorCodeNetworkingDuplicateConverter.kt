/*
 * Creates the response callback for a login call whose body is a LoginTicket and whose error is an
 * ErrorResponse. The success listener is derived from the full LoginStrategyData, while the
 * failure handler uses just its loginListener. The two are wrapped in a LoginResponseListener,
 * which in turn sits inside a SessionTicketCallback. That callback is placed after a
 * TrackingCallback in the returned CompositeCallback.
 */
package com.tormebex.account.converters

import com.tormebex.account.api.model.ErrorResponse
import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.callback.LoginResponseListener
import com.tormebex.account.callback.SessionTicketCallback
import com.tormebex.account.di.ConverterProvider
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.listeners.login.failure.FailureHandler
import com.tormebex.account.listeners.login.success.SuccessListener
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.networking.CompositeCallback
import com.tormebex.networking.RequestTracker
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.TrackingCallback
import com.tormebex.util.converter.Converter

/**
 * Converter used to create a [CompositeCallback] from the [LoginStrategyData].
 */
class LoginErrorCodeNetworkingDuplicateConverter(
    private val listenerFactory: Converter<LoginStrategyData, SuccessListener<LoginTicket>>,
    private val listenerStrategy: Converter<LoginListener, FailureHandler<ErrorResponse>>,
    private val networkExecutor: RequestTracker
) : Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> {
    override fun create(loginStrategyData: LoginStrategyData): ResponseCallback<LoginTicket, ErrorResponse> {
        val successListener = listenerFactory.create(loginStrategyData)
        // Failure handling sees only the loginListener, not the credentials or preference in the
        // data.
        val failureHandler = listenerStrategy.create(loginStrategyData.loginListener)
        val responseListener = LoginResponseListener(successListener, failureHandler)

        // The tracking callback pairs the shared RequestTracker with a ticket converter obtained
        // from ConverterProvider on each call.
        val trackingCallback = TrackingCallback<LoginTicket, ErrorResponse>(
            networkExecutor,
            ConverterProvider.createTicketConverter()
        )
        val sessionCallback = SessionTicketCallback(responseListener)

        // Nothing built here is cached, so two calls with the same data give two independent
        // callbacks.
        return CompositeCallback(trackingCallback, sessionCallback)
    }
}
