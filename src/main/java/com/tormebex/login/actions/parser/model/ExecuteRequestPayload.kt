/*
 * Pairs a required event id with an optional Context that defaults to null.
 */
package com.tormebex.login.actions.parser.model

data class ExecuteRequestPayload(val eventId: String, val context: Context? = null)
