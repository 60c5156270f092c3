/*
 * Holds an optional user flow and error, plus PayloadData, which has no default.
 */
package com.tormebex.login.actions.parser.model

import com.tormebex.account.strategies.messagebus.login.model.PayloadData

data class Context(val userFlow: String? = null, val error: Error? = null, val data: PayloadData?)
