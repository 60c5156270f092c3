/*
 * Turns a text payload into a GamePayload through the parser held by ParserHolder.
 */
package com.tormebex.game.parser

import com.tormebex.parser.ParserHolder

object GameParser {
    fun parse(payload: String): GamePayload = ParserHolder.getParser().parse(payload, GamePayload::class.java)
}
