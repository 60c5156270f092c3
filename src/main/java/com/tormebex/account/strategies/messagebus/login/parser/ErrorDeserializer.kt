/*
 * Turns a Gson JSON object into an Error, taking the code from the "code" string and choosing the
 * PayloadData variant from the shape of "data". Every property read goes through get, so absent or
 * JSON-null fields come back as null instead of failing.
 */
package com.tormebex.account.strategies.messagebus.login.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.model.PayloadData
import java.lang.reflect.Type

internal class ErrorDeserializer : JsonDeserializer<Error> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Error? {
        // A non-object element makes Gson's asJsonObject throw instead of returning null.
        return json?.let { errorFromJsonObject(it.asJsonObject) }
    }

    private fun errorFromJsonObject(jsonObject: JsonObject): Error {
        // A missing or null code becomes an empty string, e.g. {"data":"x"} gives Error("",
        // Url("x")).
        return Error(
            get(jsonObject, "code", JsonElement::getAsString) ?: "",
            payloadDataFrom(jsonObject["data"])
        )
    }

    /**
     * A string or number primitive becomes Url through asString; an object becomes Token; JSON
     * null, an array or an absent field gives no payload.
     */
    private fun payloadDataFrom(data: JsonElement?): PayloadData? {
        return when {
            data is JsonPrimitive -> {
                PayloadData.Url(data.asString)
            }
            // For example, {"token":"t"} gives Token("t", null).
            data is JsonObject -> {
                PayloadData.Token(
                    get(data, "token", JsonElement::getAsString),
                    get(data, "flag", JsonElement::getAsString)
                )
            }
            else -> null
        }
    }

    // Yields null when the property is absent or explicitly null.
    private fun <T> get(element: JsonElement, property: String, transform: (JsonElement) -> T): T? {
        val jsonObject = element.asJsonObject
        return when {
            // The JsonNull check keeps the transform from being applied to an explicit null.
            jsonObject.has(property) && jsonObject[property] !is JsonNull -> transform(jsonObject[property])
            else -> null
        }
    }
}
