/*
 * Describes an error by code, recoverable flag and message, each defaulting to null.
 */
package com.tormebex.login.actions.parser.model

data class Error(val code: String? = null, val recoverable: Boolean? = null, val message: String? = null)
