package com.tormebex.nsdk.geolocation.utils

/**
 * Contract for applying several literal replacements to one string.
 */
interface StringReplacer {

    /**
     * Same as [String.replace], but with multiple pairs replacement in one go
     *
     * @param string string to apply the replacements to
     * @param pairsToReplace pairs to replace
     * @return string with all pairs replacement applied
     */
    fun replaceIn(string: String, vararg pairsToReplace: Pair<String, String>): String
}
