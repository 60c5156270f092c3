/*
 * Builds the success listener run when a LoginTicket arrives, as one CompositeSuccessListener over
 * an ordered list. The list starts with tracking, then a listener given the login listener,
 * credentials and credentials strategy. A preference-storing listener is appended when the data
 * carries a login preference.
 */
package com.tormebex.account.converters

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.listeners.login.success.CompositeSuccessListener
import com.tormebex.account.listeners.login.success.IntStoringSuccessListener
import com.tormebex.account.listeners.login.success.LoginRequestListener
import com.tormebex.account.listeners.login.success.SuccessListener
import com.tormebex.account.listeners.login.success.TrackingStartListener
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.strategies.Strategy
import com.tormebex.networking.RequestTracker
import com.tormebex.storage.IntPreference
import com.tormebex.util.converter.Converter

/**
 * Converter used to create a [CompositeSuccessListener] from the [LoginStrategyData]. Used to chain the login listeners together.
 */
class LoginListenerChainConverter(
    private val credentialsStrategy: Strategy<LoginCredentials>,
    private val networkExecutor: RequestTracker,
    private val preferenceStore: IntPreference<Int>
) : Converter<LoginStrategyData, SuccessListener<LoginTicket>> {

    override fun create(loginStrategyData: LoginStrategyData): SuccessListener<LoginTicket> {
        // TrackingStartListener is placed before LoginRequestListener, and this order is preserved
        // in the composite.
        val listeners = arrayListOf<SuccessListener<LoginTicket>>(
            TrackingStartListener(networkExecutor),
            LoginRequestListener(
                loginStrategyData.loginListener,
                loginStrategyData.loginCredentials,
                credentialsStrategy
            )
        )

        // If loginPreference is null, the composite has two listeners. Otherwise it has three,
        // with IntStoringSuccessListener last, writing that preference through preferenceStore.
        loginStrategyData.loginPreference?.also { preference ->
            listeners.add(IntStoringSuccessListener(preferenceStore, preference))
        }

        // The list is copied to an array and spread into the vararg constructor, so later list
        // changes cannot reach the composite.
        return CompositeSuccessListener(*listeners.toTypedArray())
    }
}
