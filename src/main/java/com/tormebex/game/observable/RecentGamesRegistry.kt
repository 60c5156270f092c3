/*
 * Lets callers add or remove recent-games callbacks without being able to trigger notification.
 */
package com.tormebex.game.observable

import com.tormebex.game.model.GameInfo

interface RecentGamesRegistry {
    fun registerObserver(observer: (List<GameInfo>) -> Unit)
    fun unregisterObserver(observer: (List<GameInfo>) -> Unit)
}
