/*
 * Turns backend action payloads into redirect calls. Only REDIRECT actions are handled. Their
 * optional Url data supplies the target, which goes to the callback given at construction.
 */
package com.tormebex.login.actions

import com.tormebex.account.strategies.messagebus.login.model.PayloadData
import com.tormebex.login.actions.parser.model.ActionType
import com.tormebex.login.actions.parser.model.OnActionRequestedPayload

/**
 * Action handler that redirects the urls of the redirect actions
 */
class RedirectActionHandler(private val redirectCallback: (String) -> Unit) : ActionHandler {
    override fun handle(action: OnActionRequestedPayload) {
        when (action.actionType) {
            ActionType.REDIRECT -> {
                // When data is null, uri is null. The FAQ action then uses a fixed fallback help
                // address, the deposit action never redirects, and any other action is dropped.
                action.data?.let { (it as PayloadData.Url).uri }.let { uri ->
                    when (action.actionId) {
                        "action.account.faq.page.open" -> redirectCallback.invoke(
                            uri ?: "https://help.example/app/answers/detail/a_id/5065"
                        )
                        "action.deposit.start" -> {
                        }
                        else -> uri?.let(redirectCallback)
                    }
                }
            }
            else -> {
            }
        }
    }
}
