/*
 * Produces the success listener for a login response with no body (Void). It combines a
 * LogoutSuccessListener holding the cookie controller with a LoggedInSuccessListener built from
 * the data's login listener and credentials.
 */
package com.tormebex.account.converters

import com.tormebex.account.listeners.login.success.CompositeSuccessListener
import com.tormebex.account.listeners.login.success.LoggedInSuccessListener
import com.tormebex.account.listeners.login.success.LogoutSuccessListener
import com.tormebex.account.listeners.login.success.SuccessListener
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.networking.cookies.CookieController
import com.tormebex.util.converter.Converter

/**
 * Converter used to create a [CompositeSuccessListener] from the [LoginStrategyData]. Used to chain the login listeners together.
 */
class LoginListenerFactory(private val networking: CookieController) :
    Converter<LoginStrategyData, SuccessListener<Void>> {
    /**
     * The return type is narrowed to CompositeSuccessListener, and LogoutSuccessListener is listed
     * before LoggedInSuccessListener.
     */
    override fun create(loginStrategyData: LoginStrategyData): CompositeSuccessListener<Void> =
        CompositeSuccessListener(
            LogoutSuccessListener(networking),
            LoggedInSuccessListener(
                loginStrategyData.loginListener,
                loginStrategyData.loginCredentials
            )
        )
}
