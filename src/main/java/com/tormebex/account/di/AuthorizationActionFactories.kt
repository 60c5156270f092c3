@file:JvmName("AuthorizationActionFactories")

package com.tormebex.account.di

import com.tormebex.account.converters.AuthorizationRequiredConverter
import com.tormebex.account.converters.InvalidCredentialsConverter
import com.tormebex.util.converter.Converter
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.services.CacheFactory

/**
 * Returns the [AuthorizationRequiredConverter] used to wrap actions that require authorization.
 *
 * @return Wrapping instance
 */
fun authorizationWrappedActionFactory(): Converter<ExposedAction, ExposedAction> {
    // The shared cache is read on every call, so each converter gets whatever instance is current.
    val uriWrapper = CacheFactory.getCache()
    return AuthorizationRequiredConverter(uriWrapper)
}

/**
 * Returns an [InvalidCredentialsConverter] built on top of [authorizationWrappedActionFactory].
 *
 * @return Wrapping instance
 */
fun invalidCredentialsActionFactory(): Converter<ExposedAction, ExposedAction> {
    // Invalid-credentials handling is layered on top of the authorization-required wrapper, so
    // both apply.
    return InvalidCredentialsConverter(authorizationWrappedActionFactory())
}
