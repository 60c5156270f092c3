package com.tormebex.account.strategies.messagebus.login

import com.tormebex.account.LoginStatus
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.model.ApiResult
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.strategies.Strategy
import com.tormebex.account.strategies.messagebus.ErrorCodeMapper
import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.model.LoginPayload
import com.tormebex.account.strategies.messagebus.login.model.LoginResponse
import com.tormebex.mapper.ObjectMapper as Mapper
import com.tormebex.mapper.exceptions.DeserializationMapperException
import com.tormebex.networking.RequestTracker
import com.tormebex.util.NoOpFactory
import com.tormebex.util.converter.Converter
import com.tormebex.util.observable.Observable

/**
 * [Strategy] implementation to operate the LOGIN using a message bus infrastructure,
 * communication will be done through publish() and subscribe()
 *
 * @param messageBus Service in charge of communicating with the message bus infrastructure
 * @param mapper Mapper used to serialize and deserialize the messages for the message bus
 * @param loginStatusObservable Object to notify [LoginStatus] changes
 * @param loginListenerFactory Factory strategy to decorate a passed listener or a noOp one
 * @param loginAnalytics Analytics to track the LOGIN process
 * @param afterLoginCredentialsBuilder Object in charge of format the login response to notify once
 * the listener when login success
 * @param afterLoginPreferenceStorer Object in charge of storing the login preference when login success
 */
internal class MessageBusLoginStrategy(
    private val messageBus: MessageBus,
    private val mapper: Mapper,
    private val loginStatusObservable: Observable<LoginStatus>,
    private val loginListenerFactory: Converter<in LoginListener, out LoginListener>,
    private val loginAnalytics: RequestTracker,
    private val afterLoginCredentialsBuilder: AfterLoginCredentialsBuilder,
    private val afterLoginPreferenceStorer: AfterLoginPreferenceStorer
) : Strategy<ApiResult> {

    companion object {
        const val LOGIN_REQUEST_TOPIC = "wh.common.command.session.logIn"
        const val LOGIN_RESPONSE_TOPIC = "wh.common.event.session.logIn"
    }

    /**
     * Set by login before the subscription, so a response only arrives after both fields exist.
     */
    private lateinit var credentials: ApiResult
    private lateinit var loginListener: LoginListener

    /**
     * One lambda instance is kept so removeObserver receives the same reference that was
     * subscribed; a new lambda would not match. Messages on other topics are ignored.
     */
    private val observer = { t: String, msg: String ->
        when (t) {
            LOGIN_RESPONSE_TOPIC -> {
                handleLoginResponse(msg)
            }
        }
    }

    /**
     * Each call replaces the stored credentials and listener, so a response is reported to the
     * most recent caller.
     */
    override fun login(credentials: ApiResult, listener: LoginListener?) {
        this.credentials = credentials
        // A null listener becomes a no-op, so later callbacks never need a null check.
        loginListener = loginListenerFactory.create(listener ?: NoOpFactory.noOpOf(LoginListener::class.java))
        loginStatusObservable.setValue(LoginStatus.LOGGING_IN)

        // Subscribing before publishing means a fast reply on the response topic is not missed.
        messageBus.subscribe(LOGIN_RESPONSE_TOPIC, observer)
        messageBus.publish(LOGIN_REQUEST_TOPIC, mapper.serialize(toPayload(credentials)))
        loginAnalytics.trackStart()
    }

    private fun handleLoginResponse(payload: String) {
        try {
            mapper.deserialize(payload, LoginResponse::class.java).let {
                // A response with no error object counts as success, whatever else it holds.
                if (it.error != null) {
                    onFailure(toLoginError(it.error))
                } else {
                    onSuccess()
                }
            }
        } catch (exception: DeserializationMapperException) {
            // An unparseable payload is still reported as a failure, with the exception message as
            // the cause and no code.
            onFailure(toLoginError(exception))
        }
    }

    private fun toLoginError(exception: DeserializationMapperException) =
        ErrorDetails(cause = exception.localizedMessage)

    /**
     * Bus error codes are translated to the numeric codes used elsewhere, and the error data
     * passes through.
     */
    private fun toLoginError(error: Error) =
        ErrorDetails(code = ErrorCodeMapper.map(error.code), data = error.data)

    private fun toPayload(credentials: ApiResult) = LoginPayload(credentials.message, credentials.details)

    /**
     * The observer is removed first, so this login handles only one response. The status goes back
     * to LOGGED_OUT after the listener is told.
     */
    private fun onFailure(error: ErrorDetails) {
        messageBus.removeObserver(observer)
        loginListener.onFailureLoggingIn(error)
        loginStatusObservable.setValue(LoginStatus.LOGGED_OUT)
    }

    /**
     * The status from the credentials is stored as the preference before the listener receives the
     * built credentials.
     */
    private fun onSuccess() {
        messageBus.removeObserver(observer)
        afterLoginPreferenceStorer.store(credentials.status)
        loginListener.onLoggedIn(afterLoginCredentialsBuilder.build(credentials))
    }
}
