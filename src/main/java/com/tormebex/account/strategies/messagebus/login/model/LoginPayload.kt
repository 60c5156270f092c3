/*
 * Pairs a username with a password as two non-null strings.
 */
package com.tormebex.account.strategies.messagebus.login.model

internal data class LoginPayload(val username: String, val password: String)
