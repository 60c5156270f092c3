/*
 * Holds the username and password parsed from a registration payload.
 */
package com.tormebex.registration.parser

data class RegistrationPayload(val username: String, val password: String)
