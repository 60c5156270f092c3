/*
 * Combines a State value with an optional Error, which may be null.
 */
package com.tormebex.account.strategies.messagebus.login.model

internal data class LoginResponse(val state: State, val error: Error?)
