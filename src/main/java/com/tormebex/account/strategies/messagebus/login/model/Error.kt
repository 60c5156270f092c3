/*
 * Holds an error code string with an optional PayloadData payload.
 */
package com.tormebex.account.strategies.messagebus.login.model

internal data class Error(val code: String, val data: PayloadData?)
