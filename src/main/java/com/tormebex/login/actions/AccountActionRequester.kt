package com.tormebex.login.actions

import com.tormebex.account.strategies.messagebus.MessageBus
import com.tormebex.account.strategies.messagebus.login.model.PayloadData
import com.tormebex.login.actions.parser.ActionPayloadParser
import com.tormebex.login.actions.parser.model.Context
import com.tormebex.login.actions.parser.model.ExecuteRequestPayload
import com.tormebex.login.actions.parser.model.ExecuteResponsePayload

/**
 * Class that sends specific action requests to the backend
 *
 * @param messageBus The messagebus to send the action request and return the response one from
 * @param parser     The parser to parse the payloads to json
 */
class AccountActionRequester(
    private val messageBus: MessageBus,
    private val parser: ActionPayloadParser
) {

    sealed class ActionResult {
        object Success : ActionResult()
        data class Failure(val error: String) : ActionResult()
    }

    private val responseObserver = ActionResponseObserver()

    /**
     * Helper method for the hard flag info action request
     *
     * @param payload The received payload data
     * @param callback Callback function that is executed when the response is received
     */
    fun hardFlagInfo(payload: PayloadData?, callback: (ActionResult) -> Unit) {
        sendRequest(HARD_FLAG_INFO_REQUESTED, payload, callback)
    }

    /**
     * Helper method for the register action request
     *
     * @param callback Callback function that is executed when the response is received
     */
    fun register(callback: (ActionResult) -> Unit) {
        sendRequest(REGISTER_REQUESTED, null, callback)
    }

    /**
     * Helper method for the retrieve account action request
     *
     * @param callback Callback function that is executed when the response is received
     */
    fun retrieveAccount(callback: (ActionResult) -> Unit) {
        sendRequest(RETRIEVE_ACCOUNT_REQUESTED, null, callback)
    }

    /**
     * Helper method for the adults only info action request
     *
     * @param callback Callback function that is executed when the response is received
     */
    fun adultsOnlyInfo(callback: (ActionResult) -> Unit) {
        sendRequest(ADULTS_ONLY_INFO, null, callback)
    }

    /**
     *
     * Generic method for fetching an action in the backend
     *
     * @param event The event topic to send the request
     * @param payload The payload to send in the request
     * @param callback Callback function that is executed when the response is received
     */
    private fun sendRequest(event: String, payload: PayloadData?, callback: (ActionResult) -> Unit) {
        // Only one callback is held, so a second request sent before the first response arrives
        // replaces the earlier callback.
        responseObserver.callback = callback

        // The observer is subscribed before publishing so a response arriving straight after the
        // publish is not missed.
        messageBus.subscribe(EXECUTE_RESPONSE, responseObserver)
        val request = ExecuteRequestPayload(event, Context("login", data = payload))

        messageBus.publish(EXECUTE_REQUEST, parser.toJsonString(request))
    }

    /**
     * Inner private class that handles the action response from the message bus
     */
    private inner class ActionResponseObserver : (String, String) -> Unit {
        var callback: ((ActionResult) -> Unit)? = null

        override fun invoke(topic: String, json: String) {
            // Any execute response received while subscribed completes the pending callback; the
            // topic is not checked.
            val response = parser.parse<ExecuteResponsePayload>(json)

            // A non-null error yields Failure with that text; otherwise Success is reported.
            response.error?.let {
                callback?.invoke(ActionResult.Failure(it))
            } ?: callback?.invoke(ActionResult.Success)

            // The observer unsubscribes after the first response and drops the callback, so later
            // responses invoke nothing until the next request.
            messageBus.removeObserver(this)
            callback = null
        }
    }

    private companion object {
        const val HARD_FLAG_INFO_REQUESTED = "event.account.hard.flag.requested"
        const val REGISTER_REQUESTED = "event.account.registration.requested"
        const val RETRIEVE_ACCOUNT_REQUESTED = "event.account.recovery.requested"
        const val ADULTS_ONLY_INFO = "event.faq.page.requested"
        const val EXECUTE_RESPONSE = "wh.common.event.account.action.execute"
        const val EXECUTE_REQUEST = "wh.common.command.account.action.execute"
    }
}
