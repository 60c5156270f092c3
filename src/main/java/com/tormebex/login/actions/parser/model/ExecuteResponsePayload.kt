/*
 * Wraps one nullable error string and no other response data.
 */
package com.tormebex.login.actions.parser.model

data class ExecuteResponsePayload(val error: String?)
