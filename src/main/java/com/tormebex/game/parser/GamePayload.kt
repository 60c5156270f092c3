/*
 * Holds the id, name and full URL that GameParser reads from a payload.
 */
package com.tormebex.game.parser

data class GamePayload(
        val id: String,
        val name: String,
        val fullURL: String
)
