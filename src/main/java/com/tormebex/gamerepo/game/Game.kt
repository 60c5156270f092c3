/*
 * Holds a game's id, title, image URL and launch URL as a value type.
 */
package com.tormebex.gamerepo.game

data class Game(val id: String, val title: String, val imageUrl: String, val launchUrl: String)
