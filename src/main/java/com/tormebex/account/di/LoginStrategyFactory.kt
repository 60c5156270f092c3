/*
 * Builds login strategies from the account configuration. loginStrategy picks the password-based
 * strategy when the authentication type is WHAPI and the message-bus strategy otherwise, and
 * autoLoginStrategy wraps that choice with the credentials repository. Each builder fetches
 * analytics trackers for the given username. It passes the same credentials tracker both to the
 * listener factory and to the strategy, so listener and strategy events from one build share a
 * tracker. The configuration is read on every call, so a configuration change affects only
 * strategies built after it.
 */
package com.tormebex.account.di

import com.tormebex.account.model.ApiResult
import com.tormebex.account.model.AuthenticationType
import com.tormebex.account.model.LoginPreference3 as AutoLoginResult
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.strategies.DefaultLoginStrategy
import com.tormebex.account.strategies.PasswordLoginStrategy
import com.tormebex.account.strategies.Strategy
import com.tormebex.account.strategies.TicketLoginStrategy
import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.account.strategies.messagebus.injectors.MessageBusInjector
import com.tormebex.account.strategies.messagebus.login.MessageBusLoginStrategy
import com.tormebex.networking.RequestTracker
import com.tormebex.util.NoOpFactory

import kotlin.jvm.JvmStatic
import com.tormebex.account.di.AccountConfigurationHolder.accountConfiguration
import com.tormebex.account.di.CredentialsLoginAnalyticsFactories.credentialsLoginAnalytics
import com.tormebex.account.di.CredentialsLoginAnalyticsFactories.exchangeTgtTicketLoginAnalytics
import com.tormebex.account.di.CredentialsLoginAnalyticsFactories.casUrlLoginAnalytics
import com.tormebex.account.di.LoginStatusProvider.getLoginStatusBus as loginStatusObservable
import com.tormebex.account.di.LoginListenerFactories.compositeLoginListenerFactory
import com.tormebex.account.di.WhapiNetworkCallbacks.whapiCredentialsNetworkCallbackFactory
import com.tormebex.account.di.WhapiNetworkCallbacks.whapiExchangeTicketNetworkCallbackFactory
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository

object LoginStrategyFactory {

    /**
     * The authentication type is read at each call. Any value other than WHAPI falls to the
     * message-bus strategy.
     */
    @JvmStatic
    fun loginStrategy(username: String): Strategy<ApiResult> {
        val result: Strategy<ApiResult>
      if (  accountConfiguration().authenticationType == AuthenticationType.WHAPI) {
          result = whapiCredentialsLoginStrategy(username);
      }else{
          result = messageBusLoginStrategy(username)
      }
        return result
    }

    /**
     * Three trackers are fetched for the username. The credentials tracker goes to the listener
     * factory, the network callback factory and the strategy itself. The exchangeTgtTicket and
     * casUrl trackers only reach the network callback factory. The password storage policy is
     * taken from the holder at build time.
     */
    @JvmStatic
    fun whapiCredentialsLoginStrategy(username: String): Strategy<ApiResult> {
        val loginAnalytics = credentialsLoginAnalytics(username)
        val exchangeTgtTicketLoginAnalytics = exchangeTgtTicketLoginAnalytics(username)
        val casUrlLoginAnalytics = casUrlLoginAnalytics(username)
        return PasswordLoginStrategy(
            ApiProvider.getApi(), loginStatusObservable(), compositeLoginListenerFactory(loginAnalytics), SessionServiceProvider.getSessionService(),
            whapiCredentialsNetworkCallbackFactory(
                loginAnalytics, exchangeTgtTicketLoginAnalytics, casUrlLoginAnalytics
            ),
            loginAnalytics, loginPasswordStorageVerifier()
        )
    }

    /**
     * The trackers come from the caller instead of being looked up by username. The auth target
     * URL is read from the WHAPI configuration each time a strategy is built.
     */
    @JvmStatic
    internal fun whapiCastTgtLoginStrategy(
        casAnalytics: RequestTracker,
        exchangeTgtAnalytics: RequestTracker
    ): Strategy<LoginCredentials> {
        return TicketLoginStrategy(
            ApiProvider.getApi(),
            accountConfiguration().whapiConfiguration.authTargetUrl,
            whapiExchangeTicketNetworkCallbackFactory(casAnalytics, exchangeTgtAnalytics)
        )
    }

    /**
     * Wraps whatever loginStrategy picks for the username, so auto-login follows the same WHAPI or
     * message-bus choice.
     */
    @JvmStatic
    fun autoLoginStrategy(username: String): Strategy<AutoLoginResult> {
        return DefaultLoginStrategy(loginStrategy(username), loginCredentialsRepository())
    }

    @JvmStatic
    fun messageBusLoginStrategy(username: String): Strategy<ApiResult> {
        val loginAnalytics = credentialsLoginAnalytics(username)
        // If the configured account message bus holder yields null, a no-op MessageBus from
        // NoOpFactory is used so the strategy can still be built.
        return MessageBusLoginStrategy(
            accountConfiguration().messageBusConfiguration.accountMessageBus.get() ?: NoOpFactory.noOpOf(
                MessageBus::class.java),
            MessageBusInjector.messageBusJsonMapper,
            loginStatusObservable(),
            compositeLoginListenerFactory(loginAnalytics),
            loginAnalytics,
            afterLoginCredentialsBuilder(),
            afterLoginPreferenceStorer()
        )
    }

}
