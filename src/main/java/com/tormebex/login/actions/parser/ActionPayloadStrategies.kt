/*
 * Builds the deserializer that turns a parsed backend action message into an
 * OnActionRequestedPayload. It exposes that deserializer paired with the payload's class type, so
 * a parser can register it. The action type string maps to an enum, and the optional data field
 * becomes a Url or a Token.
 */
package com.tormebex.login.actions.parser

import com.tormebex.account.strategies.messagebus.login.model.PayloadData
import com.tormebex.login.actions.parser.model.ActionType
import com.tormebex.login.actions.parser.model.OnActionRequestedPayload
import com.tormebex.parser.Adapter
import com.tormebex.parser.Deserializer
import com.tormebex.parser.ParsedObject
import java.lang.reflect.Type

/**
 * Class that statically holds all the strategies to parse the payloads received
 */
internal object ActionPayloadStrategies {

    private val onActionRequestedDeserializer = object :
        Deserializer<OnActionRequestedPayload> {
        override fun deserialize(json: ParsedObject) =
            OnActionRequestedPayload(
                json.getString("actionId") as String,
                deserializeActionType(json.getString("actionType")),
                deserializePayloadData(json)
            )
    }

    val onActionRequestedPayloadStrategy: Pair<Type, List<Adapter>> = OnActionRequestedPayload::class.java to
            listOf(
                onActionRequestedDeserializer
            )

    /**
     * A null type yields UNDEFINED. A name that matches no enum constant makes valueOf throw
     * IllegalArgumentException.
     */
    private fun deserializeActionType(type: String?) = type?.let { ActionType.valueOf(it) } ?: ActionType.UNDEFINED

    private fun deserializePayloadData(json: ParsedObject): PayloadData? = json.getSerializedObject("data")?.let { data ->
        when {
            // A primitive data value is read again from the outer object as the URL string. Any
            // shape other than a primitive or an object, such as an array, gives null data.
            data.isPrimitive() -> PayloadData.Url(json.getString("data"))
            data.isObject() -> PayloadData.Token(data.getString("token"), data.getString("flag"))
            else -> null
        }
    }
}
