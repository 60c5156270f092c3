package com.tormebex.account.model

/**
 * Idle and InProgress are plain classes, so compare them by type rather than by instance.
 */
sealed class Status2 {
    class Idle : Status2()
    class InProgress : Status2()
}
