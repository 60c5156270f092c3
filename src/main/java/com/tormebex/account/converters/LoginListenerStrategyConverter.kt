/*
 * Creates a failure handler for errors of type T by composing a StrategyFailureHandler over the
 * login strategy with a MappedFailureHandler. The MappedFailureHandler reports to the given login
 * listener using a Retrofit converter from T to String.
 */
package com.tormebex.account.converters

import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.listeners.login.failure.CompositeFailureHandler
import com.tormebex.account.listeners.login.failure.FailureHandler
import com.tormebex.account.listeners.login.failure.MappedFailureHandler
import com.tormebex.account.listeners.login.failure.StrategyFailureHandler
import com.tormebex.account.strategies.Resettable
import com.tormebex.util.converter.Converter
import retrofit2.Converter as ErrorStringConverter

/**
 * Converter used to create a [CompositeFailureHandler] from the [LoginListener]. Also containing a [Resettable]
 * login strategy.
 */
class LoginListenerStrategyConverter<T>(
    private val loginStrategy: Resettable,
    private val stringConverter: ErrorStringConverter<T, String>
) : Converter<LoginListener, FailureHandler<T>> {
    /**
     * The same Resettable strategy and string converter instances are shared by every handler this
     * converter returns; only the login listener differs.
     */
    override fun create(loginListener: LoginListener): CompositeFailureHandler<T> =
        CompositeFailureHandler(
            StrategyFailureHandler(loginStrategy),
            MappedFailureHandler(loginListener, stringConverter)
        )
}
