/*
 * Builds the callback for a login request with no success body (Void) and String errors. It joins
 * a TrackingCallback with a LoginResponseListener combining a success listener from the login data
 * and a failure handler from its loginListener.
 */
package com.tormebex.account.converters

import com.tormebex.account.callback.LoginResponseListener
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
class LoginRequestConverter(
    private val listenerFactory: Converter<LoginStrategyData, SuccessListener<Void>>,
    private val loginListenerStrategy: Converter<LoginListener, FailureHandler<String>>,
    private val networkExecutor: RequestTracker
) : Converter<LoginStrategyData, ResponseCallback<Void, String>> {

    override fun create(loginStrategyData: LoginStrategyData): CompositeCallback<Void, String> {
        // The tracking callback gets a string converter from ConverterProvider on every call,
        // matching the String error type.
        val trackingCallback = TrackingCallback<Void, String>(
            networkExecutor,
            ConverterProvider.createStringConverter()
        )
        val successListener = listenerFactory.create(loginStrategyData)
        // Only loginListener is used for failure handling; credentials and preference do not reach
        // it.
        val failureHandler = loginListenerStrategy.create(loginStrategyData.loginListener)
        val responseListener = LoginResponseListener(successListener, failureHandler)
        // The tracking callback comes first, and unlike a ticket response no session-ticket
        // wrapper is placed around the response listener.
        return CompositeCallback(trackingCallback, responseListener)
    }
}
