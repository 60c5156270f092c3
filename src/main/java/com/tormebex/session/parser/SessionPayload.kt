/*
 * Parsed session payload; it holds just one SessionState value.
 */
package com.tormebex.session.parser

data class SessionPayload(val state: SessionState)
