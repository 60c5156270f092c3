/*
 * A single operation that GameLinkHandler calls to open a game URL.
 */
package com.tormebex.game

internal interface GameLauncher2 {
    fun launch(gameUrl: String)
}
