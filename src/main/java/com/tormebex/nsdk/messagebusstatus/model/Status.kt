/*
 * Two states, READY and NOT_READY, delivered through the onStatusChanged callback.
 */
package com.tormebex.nsdk.messagebusstatus.model

enum class Status {
    READY,

    NOT_READY
}
