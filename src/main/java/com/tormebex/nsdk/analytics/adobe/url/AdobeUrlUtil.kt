/*
 * Inserts a parameter string before the URL's "#" fragment, turning its leading "?" into "&" when
 * the URL already has a query: "x/p?q=1#t" plus "?a=1" gives "x/p?q=1&a=1#t".
 */
package com.tormebex.nsdk.analytics.adobe.url

fun appendEndParameter(url: String, endParameter: String): String {
    return StringBuilder(url).run {
        val endParamPosition = indexOf("#").let {
            if (it > 0) it else length
        }
        if (url.indexOf("?") in 1 until endParamPosition) {
            insert(endParamPosition, endParameter.replaceFirst("\\?".toRegex(), "&"))
        } else {
            insert(endParamPosition, endParameter)
        }
    }
        .toString()
}
