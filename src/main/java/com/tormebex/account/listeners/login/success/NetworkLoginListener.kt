package com.tormebex.account.listeners.login.success

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.account.converters.UrlBuilder
import com.tormebex.account.model.LoginStrategyData
import com.tormebex.networking.ResponseCallback
import com.tormebex.networking.WebOperations
import com.tormebex.networking.model.AsyncRequester
import com.tormebex.networking.model.request.RequestFactory
import com.tormebex.util.converter.Converter

/**
 * Listens for a login ticket and performs the login request built from it
 *
 * @property requestFactory a factory used to generate the requests
 * @property networkClient the client to make the requests through
 * @property actionFactory a factory used to generate a webAction to use
 * @property account the login data used for the login strategy
 */
class NetworkLoginListener(
    private val requestFactory: UrlBuilder,
    private val networkClient: WebOperations,
    private val actionFactory: Converter<LoginStrategyData, ResponseCallback<Void, String>>,
    private val account: LoginStrategyData
) : SuccessListener<LoginTicket> {
    /**
     * Set only inside onSuccess; reading it before the first ticket arrives throws.
     */
    private lateinit var networkAction: AsyncRequester

    /**
     * Each ticket replaces the previous action, so only the latest request stays referenced.
     */
    override fun onSuccess(loginTicket: LoginTicket) {
        // The URL is built from the ticket and its location, then wrapped into a request.
        networkAction = networkClient.performRequest(
                requestFactory.buildUrl(
                        loginTicket.ticket,
                        loginTicket.location
                ).let {
                    RequestFactory.create(it)
                }
        )
        // The callback is created from the same account data on every call, so each request gets a
        // fresh callback.
        networkAction.async(actionFactory.create(account))
    }
}
