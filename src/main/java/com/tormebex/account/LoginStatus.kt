/*
 * Two settled states plus the two transitions between them.
 */
package com.tormebex.account

/**
 * The states of the login that the strategies publish and their users switch on.
 */
enum class LoginStatus {
    LOGGED_IN,
    LOGGED_OUT,
    LOGGING_IN,
    LOGGING_OUT
}
