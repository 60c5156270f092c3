package com.tormebex.account.model

/**
 * Pending and Completed are plain classes, so compare them by type rather than by instance.
 */
sealed class Status2 {
    class Pending : Status2()
    class Completed : Status2()
}
