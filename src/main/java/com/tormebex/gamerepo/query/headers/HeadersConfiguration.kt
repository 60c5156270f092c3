package com.tormebex.gamerepo.query.headers

/**
 * Values for the headers sent with every query; each field becomes the value of one header.
 */
data class HeadersConfiguration(
        val product: String, //Product, sent as the app id
        val language: String, //Viewer's language
        val viewerLocale: String, //Locale associated to the viewer
        val viewerScreen: String, //Viewer's screen
        val viewerDevice: String, //Viewer's device
        val sessionToken: String) //Viewer's session token
