/*
 * Names a requested action by id and ActionType, with optional PayloadData attached.
 */
package com.tormebex.login.actions.parser.model

import com.tormebex.account.strategies.messagebus.login.model.PayloadData

data class OnActionRequestedPayload(val actionId: String, val actionType: ActionType, val data: PayloadData?)
