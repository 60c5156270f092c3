/*
 * Relays message-bus statuses from bridge events to one optional listener.
 */
package com.tormebex.nsdk.jsbridge

import com.tormebex.nsdk.logger.holder.LoggerHolder
import com.tormebex.nsdk.messagebusstatus.model.Status
import com.tormebex.nsdk.readiness.onMessageBusReady

class StatusBridge {

    var onStatusChanged: ((Status) -> Unit)? = null

    fun onEvent(action: String, payload: String) {
        // The block runs only if onMessageBusReady invokes it, and it logs the status even when
        // onStatusChanged is unset.
        onMessageBusReady(action, payload) { status ->
            this.onStatusChanged?.invoke(status)

            LoggerHolder.logger.d("JS", "Message bus published status: $status")
        }
    }
}
