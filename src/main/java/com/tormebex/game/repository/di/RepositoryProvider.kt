/*
 * Builds a game repository that keeps its data in the app's default SharedPreferences and is
 * handed the single observable from RecentGamesProvider.
 */
package com.tormebex.game.repository.di

import android.content.Context
import android.preference.PreferenceManager
import com.tormebex.game.repository.GameRepository
import com.tormebex.game.repository.RecentGamesStore
import com.tormebex.game.observable.provider.RecentGamesProvider
import com.tormebex.game.prefs.PreferencesStringListStorage

object RepositoryProvider {
    internal fun gameRepository(context: Context): GameRepository {
        // Each call makes a new wrapper and store, so instances share state only through the
        // preferences and that observable.
        val preferences = PreferencesStringListStorage(PreferenceManager.getDefaultSharedPreferences(context))
        return RecentGamesStore(preferences, RecentGamesProvider.observable)
    }
}
