/*
 * Maps a message bus readiness broadcast to a Status and hands it to the caller.
 */
package com.tormebex.nsdk.readiness

import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder
import com.tormebex.nsdk.messagebusstatus.model.Status

fun onMessageBusReady(
    action: String,
    payload: String,
    block: (status: Status) -> Unit
) {
    // Any other action is ignored and block is not called.
    if (action == MessageBusConfigHolder.config.messageBusReadyAction) {
        // Only an exact match with the configured available payload gives READY; any other payload
        // gives NOT_READY.
        val status = if (payload == MessageBusConfigHolder.config.messageBusAvailablePayload) {
            Status.READY
        } else {
            Status.NOT_READY
        }
        block.invoke(status)
        LoggerHolder.logger.d("JS", "Message bus is ready with status: $status")
    }
}
