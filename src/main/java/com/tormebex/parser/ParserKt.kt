/*
 * Lets callers omit the Type by using the reified class, as in parser.parse<Foo>(json).
 */
package com.tormebex.parser

inline fun <reified T> Parser.parse(payload: String): T = parse(payload, T::class.java)
