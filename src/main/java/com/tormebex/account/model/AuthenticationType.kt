package com.tormebex.account.model

/**
 * Authentication Type to be used in the build.
 */
enum class AuthenticationType {
    /**
     * Authentication type which consumes WHAPI server.
     */
    WHAPI,

    /**
     * Authentication type which consumes Message Bus server.
     */
    MESSAGEBUS
}
