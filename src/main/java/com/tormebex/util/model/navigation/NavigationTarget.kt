/*
 * Models a navigation destination: either nothing at all or a specific URL.
 */
package com.tormebex.util.model.navigation

sealed class NavigationTarget {
    object Empty : NavigationTarget()

    class Url(val targetUrl: String) : NavigationTarget()
}
