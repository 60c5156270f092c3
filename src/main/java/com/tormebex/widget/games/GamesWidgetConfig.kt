/*
 * Holds the app scheme and query parameter name that are used to build game deep links.
 */
package com.tormebex.widget.games

data class GamesWidgetConfig(
    val appScheme: String = "",
    val deepLinkQueryParam: String = ""
)
