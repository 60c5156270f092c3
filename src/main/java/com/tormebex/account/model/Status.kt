/*
 * Marks whether some operation is idle or running.
 */
package com.tormebex.account.model

/**
 * Idle and InProgress are plain classes, so compare them by type rather than by instance.
 */
sealed class Status {
    class Idle : Status()
    class InProgress : Status()
}
