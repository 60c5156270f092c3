/*
 * Decodes webview configuration JSON, from a string or a stream, into a WebViewConfigModel. Gson
 * reads the raw response and uses WebViewHandlerDeserializer for each handler entry. buildModel
 * then copies the user agent, keeps the handlers that decoded, and takes the key order, which is
 * empty when the handlers section is absent. Entries the deserializer rejects arrive as null and
 * are dropped before mapping.
 */
package com.tormebex.nsdk.webview.config.parser

import com.google.gson.GsonBuilder
import com.tormebex.nsdk.webview.config.parser.mapper.toUrlHandler
import com.tormebex.nsdk.webview.config.parser.urlhandler.UrlHandler as UrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.urlhandler.UrlHandlers
import com.tormebex.nsdk.webview.config.parser.urlhandler.WebViewConfigResponse
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import java.io.InputStream
import java.io.InputStreamReader

object WebViewConfigParser {

    /**
     * Registered for the exact handler model type, so only that type goes through the custom
     * deserializer.
     */
    private val gson = GsonBuilder().registerTypeAdapter(
        UrlHandlerModel::class.java,
        WebViewHandlerDeserializer()
    ).create()

    fun parse(jsonData: String): WebViewConfigModel {
        val response = gson.fromJson(
            jsonData,
            WebViewConfigResponse::class.java)

        val model = buildModel(response)

        LoggerHolder.logger.d("PARSER", "JSON data parsed")

        return model
    }

    fun parse(stream: InputStream): WebViewConfigModel {
        val response = gson.fromJson(
            InputStreamReader(stream),
            WebViewConfigResponse::class.java)

        val model = buildModel(response)

        LoggerHolder.logger.d("PARSER", "Stream data parsed")

        return model
    }

    private fun buildModel(response: WebViewConfigResponse): WebViewConfigModel {
       return WebViewConfigModel(
            userAgent = response.userAgent,
            urlHandlers = buildUrlHandlers(response.urlHandlers),
            order = response.urlHandlers?.order ?: emptyList()
        )
    }

    // Skips entries without a handler and maps the rest to their UrlHandler.
    private fun buildUrlHandlers(urlHandlers: UrlHandlers?): Map<String, UrlHandler> {
        val handlers = urlHandlers?.handlers
        // LinkedHashMap keeps the JSON key order, and mapValues below preserves it.
        val nonNullHandlers = LinkedHashMap<String, UrlHandlerModel>()
        handlers?.forEach { (key, value) ->
            if (value != null) {
                nonNullHandlers[key] = value
            }
        }
        return nonNullHandlers.mapValues { toUrlHandler(it) }
    }
}
