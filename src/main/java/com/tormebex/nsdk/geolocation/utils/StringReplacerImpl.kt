/*
 * Applies the pairs one after another, so later pairs see earlier output: ("a","b") then ("b","c")
 * turns "a" into "c".
 */
package com.tormebex.nsdk.geolocation.utils

/**
 * @see StringReplacer
 */
class StringReplacerImpl : StringReplacer {

    override fun replaceIn(string: String, vararg pairsToReplace: Pair<String, String>): String {
        var sequence = string
        for (pair in pairsToReplace) {
            sequence = sequence.replace(pair.first, pair.second)
        }
        return sequence
    }
}
