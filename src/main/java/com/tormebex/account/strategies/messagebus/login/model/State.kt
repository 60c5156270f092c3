/*
 * Lists the three State values a LoginResponse can hold, including UNKNOWN.
 */
package com.tormebex.account.strategies.messagebus.login.model

internal enum class State {
    UNKNOWN, LOGGED_IN, NOT_LOGGED_IN
}
