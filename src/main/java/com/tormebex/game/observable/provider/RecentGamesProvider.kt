/*
 * Holds one lazily created observable that is shared by every caller.
 */
package com.tormebex.game.observable.provider

import com.tormebex.game.observable.RecentGamesObservable
import com.tormebex.game.observable.RecentGamesRegistry

object RecentGamesProvider {
    internal val observable by lazy {
        RecentGamesObservable()
    }

    /**
     * Returns that same instance as a registry, so callers can subscribe but cannot notify.
     */
    fun recentGamesObservable(): RecentGamesRegistry = observable
}
