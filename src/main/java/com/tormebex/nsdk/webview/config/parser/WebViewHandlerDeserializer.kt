/*
 * Chooses the concrete handler model from a handler object's "type" string and lets Gson's context
 * decode the object as that class. Unknown or absent types log a warning and yield null, which the
 * parser then drops.
 */
package com.tormebex.nsdk.webview.config.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tormebex.nsdk.webview.config.parser.urlhandler.ActionUrlHandlerModel as ActionUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.CustomTabUrlHandlerModel as CustomTabUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.HeaderUrlHandlerModel as HeaderUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.RedirectUrlHandlerModel as RedirectUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.UrlHandler as UrlHandlerModel
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder
import java.lang.reflect.Type

/**
 * Parse a JsonObject into the handler model matching its "type" field.
 */
class WebViewHandlerDeserializer : JsonDeserializer<UrlHandlerModel> {
    /**
     * Matching is case-sensitive, so "Action" counts as unsupported. The concrete classes are not
     * this adapter's registered type, so decoding them does not recurse back here.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UrlHandlerModel? {
        (json as JsonObject).get("type")?.let { typeElement ->
            val handler = when (typeElement.asString) {
                "action" -> context.deserialize<ActionUrlHandler>(json, ActionUrlHandler::class.java)
                "header" -> context.deserialize<HeaderUrlHandler>(json, HeaderUrlHandler::class.java)
                "redirect" -> context.deserialize<RedirectUrlHandler>(json, RedirectUrlHandler::class.java)
                "customtab" -> context.deserialize<CustomTabUrlHandler>(json, CustomTabUrlHandler::class.java)
                else -> {
                    LoggerHolder.logger.w(
                        "PARSER",
                        "Unsupported handler type: ${typeElement.asString}"
                    )
                    // An unsupported type falls through, so it logs this warning and then the
                    // missing-type warning below before returning null.
                    null
                }
            }
            if (handler != null) {
                return handler
            }
        }
        LoggerHolder.logger.w("PARSER", "Unable to parse: missing type of the handler.")
        // Null makes Gson store a null value for this entry, which buildUrlHandlers skips.
        return null
    }
}
