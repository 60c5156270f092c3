/*
 * Keeps a list of callbacks and hands each one the same recent-games list when notifyObservers
 * runs, in registration order.
 */
package com.tormebex.game.observable

import com.tormebex.game.model.GameInfo

class RecentGamesObservable : RecentGamesRegistry {
    private val observers = ArrayList<(List<GameInfo>) -> Unit>()

    override fun registerObserver(observer: (List<GameInfo>) -> Unit) {
        // The contains check keeps a callback that is registered twice from being called twice.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun unregisterObserver(observer: (List<GameInfo>) -> Unit) {
        observers.remove(observer)
    }

    fun notifyObservers(recentGames: List<GameInfo>) {
        observers.forEach {
            it.invoke(recentGames)
        }
    }
}
