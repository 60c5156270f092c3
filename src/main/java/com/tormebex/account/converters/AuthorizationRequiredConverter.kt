/*
 * Turns an action into one of type AUTHORIZATION_REQUIRED whose target embeds the original target
 * as a single query parameter after a fixed base. A message-publishing action is keyed as "js" and
 * every other type as "url". Only type and target are set on the builder, so no other field of the
 * input is carried over.
 */
package com.tormebex.account.converters

import com.tormebex.util.converter.Converter
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.uri.UriUtils2

/**
 * Converter which creates [ExposedAction] representing an authorization required call from the web representation of the action by embedding
 * it in the target field.
 */
class AuthorizationRequiredConverter(private val urlEncoder: UriUtils2) : Converter<ExposedAction, ExposedAction> {
    override fun create(fromObject: ExposedAction): ExposedAction {
        val targetOriginal = StringBuilder(AUTHORIZATION_BASE)
        val target = when(fromObject.type) {
            ActionType.PUBLISH_MESSAGE -> targetOriginal.append("$SEPARATOR${JAVA_SCRIPT}=${urlEncoder.encodeSingleParamQuery(fromObject.target, JAVA_SCRIPT)}").toString()
            else -> targetOriginal.append("$SEPARATOR${URL}=${urlEncoder.encodeSingleParamQuery(fromObject.target, URL)}").toString()
        }
        return ExposedAction.Builder.create().setType(ActionType.AUTHORIZATION_REQUIRED).setTarget(target).build()
    }

    private companion object {
        /**
         * The base holds no "?", so SEPARATOR always opens the query string here.
         */
        private const val AUTHORIZATION_BASE = "whNative://authorizationRequired"
        private const val SEPARATOR = "?"
        private const val JAVA_SCRIPT = "js"
        private const val URL = "url"
    }
}
