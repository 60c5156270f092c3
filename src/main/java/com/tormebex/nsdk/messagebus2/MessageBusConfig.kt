/*
 * Holds six strings as a data class, giving value equality, copy and componentN functions.
 */
package com.tormebex.nsdk.messagebus2

data class MessageBusConfig(
        val jsBridgeName: String,
        val handshakeFunctionName: String,
        val publishFunctionName: String,
        val subscribeFunctionName: String,
        val messageBusReadyAction: String,
        val messageBusAvailablePayload: String
)
