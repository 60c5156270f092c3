/*
 * Keeps one process-wide Parser. Only the first init builds it and later strategies are ignored,
 * and getParser throws until init has run.
 */
package com.tormebex.parser

import java.lang.reflect.Type

object ParserHolder {

    private var parser: Parser? = null

    fun init(vararg strategies: Pair<Type, List<Adapter>>) {
        if (parser == null) {
            parser = Parser.newInstance(*strategies)
        }
    }

    fun getParser(): Parser = requireNotNull(parser)
}
