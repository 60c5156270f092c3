/*
 * Turns a HeadersConfiguration into six request headers, one per configuration field, keyed by the
 * header names held in the companion object.
 */
package com.tormebex.gamerepo.query.headers

class HeadersProvider(private val configuration: HeadersConfiguration) : HeaderSource {

    override fun getHeaders(): Map<String, String> {
        // Each call builds a new map from the same configuration, so every request gets identical
        // values; the product field is sent under the app id header.
        return mapOf(APP_ID to configuration.product,
                VIEWER_LANGUAGE to configuration.language,
                VIEWER_LOCALE to configuration.viewerLocale,
                VIEWER_SCREEN to configuration.viewerScreen,
                VIEWER_DEVICE to configuration.viewerDevice,
                VIEWER_SESSION_TOKEN to configuration.sessionToken)
    }

    companion object {
        //Headers
        private const val APP_ID = "x-app-id"
        private const val VIEWER_LANGUAGE = "x-viewer-language"
        private const val VIEWER_LOCALE = "x-viewer-locale"
        private const val VIEWER_SCREEN = "x-viewer-screen"
        private const val VIEWER_DEVICE = "x-viewer-device"
        /**
         * The session token header does not use the x-viewer prefix that the other viewer headers
         * share.
         */
        private const val VIEWER_SESSION_TOKEN = "x-session-token"
    }

}
