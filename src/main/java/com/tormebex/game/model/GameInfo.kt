package com.tormebex.game.model

/**
 * Data container class for game properties like `id`, `title` and `iconUrl`
 *
 */
data class GameInfo(val id: String,
                    val title: String,
                    val iconUrl: String)
