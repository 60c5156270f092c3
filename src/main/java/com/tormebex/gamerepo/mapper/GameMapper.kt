/*
 * Converts a GameModel into a Game, turning missing image or launch URLs into empty strings, and
 * compares a model field by field against an existing Game.
 */
package com.tormebex.gamerepo.mapper

import com.tormebex.gamerepo.game.Game
import com.tormebex.gamerepo.model.GameModel

internal fun GameModel.toGame(): Game {
    val id = gameId()
    val title = title()
    val imageUrl = image().orEmpty()
    val launchUrl = launchUrl().orEmpty()
    return Game(
        id,
        title,
        imageUrl,
        launchUrl
    )
}

@Suppress("UNUSED")
internal fun GameModel.matches(game: Game): Boolean = gameId() == game.id &&
        title() == game.title &&
        image() == game.imageUrl &&
        launchUrl() == game.launchUrl
