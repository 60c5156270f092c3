/*
 * Rebuilds a "; "-separated cookie string without any entry named cookieToBeRemoved, and drops
 * blank entries, so empty input gives an empty string.
 */
package who.whcasino.content.domain

fun getCookiesWithout(cookieToBeRemoved: String, cookies: String): String {
    return cookies.split("; ")
        .asSequence()
        .map { if (it.startsWith("$cookieToBeRemoved=")) "" else it }
        .filter { it.isNotBlank() }
        .joinToString("; ")
}
