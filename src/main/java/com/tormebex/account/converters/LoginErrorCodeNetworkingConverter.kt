/*
 * Assembles the callback for a login request that yields a LoginTicket on success or an
 * ErrorResponse on failure. The injected converters produce the success listener from the whole
 * LoginStrategyData and the failure handler from its loginListener alone. Both are joined in a
 * LoginResponseListener, which is reached only through a SessionTicketCallback. That callback is
 * combined with a request-tracking callback in one CompositeCallback.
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
class LoginErrorCodeNetworkingConverter(
    private val listenerFactory: Converter<LoginStrategyData, SuccessListener<LoginTicket>>,
    private val listenerStrategy: Converter<LoginListener, FailureHandler<ErrorResponse>>,
    private val networkExecutor: RequestTracker
) : Converter<LoginStrategyData, ResponseCallback<LoginTicket, ErrorResponse>> {
    override fun create(loginStrategyData: LoginStrategyData): ResponseCallback<LoginTicket, ErrorResponse> {
        val successListener = listenerFactory.create(loginStrategyData)
        // Only the login listener feeds the failure handler, so credentials or preferences in the
        // data cannot affect failure handling here.
        val failureHandler = listenerStrategy.create(loginStrategyData.loginListener)
        val responseListener = LoginResponseListener(successListener, failureHandler)

        // The ticket converter is fetched from ConverterProvider on every create call rather than
        // held as a field.
        val trackingCallback = TrackingCallback<LoginTicket, ErrorResponse>(
            networkExecutor,
            ConverterProvider.createTicketConverter()
        )
        val sessionCallback = SessionTicketCallback(responseListener)

        // Each call returns new callback objects; only the three constructor collaborators are
        // shared between results.
        return CompositeCallback(trackingCallback, sessionCallback)
    }
}
